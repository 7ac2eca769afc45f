package er;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

public class Util {

    /**
     * Lista os arquivos do diretório cujos nomes terminam em "." e uma das
     * extensões
     *
     * @param dir
     * @param extensions extensões sem o ponto
     * @return nomes dos arquivos, sem o diretório
     */
    public static ArrayList<String> getFiles(String dir, String[] extensions) {
        ArrayList<String> files = new ArrayList<>();
        File[] list = new File(dir).listFiles();
        // listFiles gives null when dir is not a readable directory; an empty list lets callers go
        // on with no files.
        if (list == null) {
            System.out.println("Erro ao ler o diretório \"" + dir + "\".");
            return files;
        }
        for (File file : list) {
            // A file that matches several of the extensions is added once per match, so the list
            // can hold duplicates.
            for (String extension : extensions) {
                if (file.isFile() && file.getName().endsWith("." + extension)) {
                    files.add(file.getName());
                }
            }
        }
        return files;
    }

    /**
     * Lê as sentenças do arquivo, uma por linha, em UTF-8
     *
     * @param filename
     * @return sentenças do arquivo
     */
    public static ArrayList<String> getSentence(String filename) {
        try {
            // Bytes that are not valid UTF-8 throw an IOException here, so such a file yields an
            // empty list.
            return new ArrayList<>(Files.readAllLines(Paths.get(filename), StandardCharsets.UTF_8));
        } catch (IOException e) {
            System.out.println("Erro ao ler o arquivo \"" + filename + "\": " + e);
            return new ArrayList<>();
        }
    }

    /**
     * Escreve o texto no arquivo, em UTF-8
     *
     * @param filename
     * @param text
     */
    public static void writeFile(String filename, String text) {
        try {
            // With no options, Files.write creates the file or truncates an existing one.
            Files.write(Paths.get(filename), text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            System.out.println("Erro ao escrever o arquivo \"" + filename + "\": " + e);
        }
    }
}
