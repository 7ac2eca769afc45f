package er;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JOptionPane;

public class Main {

    public static void main(String[] args) throws FileNotFoundException {

        // Pattern regex -> cria um certo tipo de padrão com uma expressão regular (regexp)
        // e insensível ao caso.
        Pattern p = Pattern.compile("Java", Pattern.CASE_INSENSITIVE);

        // Compara uma sequência de entrada contra um padrão.
        // "Java é mais java!" é a sequência de entrada e a partir deste objeto é possível 
        // realizar os testes de casamento.
        Matcher m = p.matcher("Java é mais java!");

        // match.find() -> encontra a próxima combinação.
        while (m.find()) {
            // end() is exclusive: this prints 0 to 4 and 12 to 16.
            System.out.printf("Encontrado: \"%s\" de %d à %d.\n",
                    m.group(),
                    m.start(),
                    m.end());
        }

        extraiInformacaoArquivo();
    }

    private static void extraiInformacaoArquivo() {

        String dir = System.getProperty("user.dir");
        String name, filename;
        ArrayList<String> files, sentences;

        files = Util.getFiles(dir, new String[]{"tagger"});

        // With no tagger files, only the dialog is shown and nothing is written.
        if (files.isEmpty()) {
            JOptionPane.showMessageDialog(null,
                    "\nATENÇÃO: nenhum arquivo TAGGER foi encontrado no diretório!!!"
                    + "\n\n"
                    + "Diretório: " + dir);

        } else {

            for (int i = 0; i < files.size(); i++) {
                name = files.get(i);
                filename = dir + "/" + name;

                System.out.println("\n"
                        + (i + 1)
                        + " de (" + files.size() + ")"
                        + " Selecionando as sentencas do arquivo \""
                        + name
                        + "\".\nPor favor, espere...");

                sentences = Util.getSentence(filename);


                String output = "";
                for (int j = 0; j < sentences.size(); j++) {
                    String sentence = sentences.get(j);
                    String infoExtraida = aplicaRegex(sentence);
                    if (!infoExtraida.isEmpty()) {
                        output += removeEtiqueta(sentence) + "\n";
                        output += "Informação Extraída: " + removeEtiqueta(infoExtraida) + "\n\n";
                    }
                }
                System.out.println("Informação extraída do arquivo \"" + name + "\"");
                // split takes a regex and [0] keeps the text before the first match, so
                // "news.tagger" becomes "news". The output file is written even when output is
                // empty.
                Util.writeFile(name.split(".tagger")[0] + " - infoExtraída.txt", output);
            }
        }

    }

    /**
     * Remove as etiquetas de classificação gramatical e transforma de volta
     * para o texto original
     *
     * @param sentence
     * @return sentença sem as etiquetas
     */
    private static String removeEtiqueta(String sentence) {
        // Drops word tags such as "fast_JJ" to "fast". Punctuation tags start with "-" or a symbol
        // after the underscore, so they survive this step and are handled below.
        String temp = sentence.replaceAll("_[A-Z]{2,4}", "");
        temp = temp.replaceAll("-LRB-_-LRB-\\s", "(");
        temp = temp.replaceAll("\\s-RRB-_-RRB-", ")");
        temp = temp.replaceAll("\\s\\,_\\,", ",");
        temp = temp.replaceAll("\\s\\._\\.", ".");
        temp = temp.replaceAll("\\s\\;_\\:", ":");
        temp = temp.replaceAll("\\s\\:_\\:", ":");
        // Turns the escaped "\/" back into "/".
        temp = temp.replaceAll("\\\\/", "/"); // batida oblíqua

        return temp;
    }

    private static String aplicaRegex(String source) {

        // Dois adjetivos seguidos (etiquetas JJ, JJR ou JJS)
        String regex = "([\\w-/\\\\]*_JJ[RS]?\\s[\\w-/]*_JJ[RS]?)";
        // Pattern regex deixa insensível ao caso
        Pattern p = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
        // Compara uma sequência de entrada contra um padrão.
        Matcher m = p.matcher(source);

        // Stays empty when the sentence has no two adjectives in a row.
        String infoExtraida = "";
        // match.find() -> encontra a próxima combinação.
        while (m.find()) {
            infoExtraida += "//" + m.group(1).trim();
        }
        return infoExtraida;
    }
}
