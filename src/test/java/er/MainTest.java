/*
 * Tests run er.Main as a separate JVM inside a fresh temporary folder, then check its console
 * output and the files it leaves there. Each test seeds the folder with input files, calls executa
 * and inspects the result. The TemporaryFolder rule recreates the folder for each test, so tests
 * share no files.
 */
package er;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Executa er.Main como o usuário: um processo à parte cujo diretório de
 * trabalho é uma pasta temporária.
 */
public class MainTest {

    @Rule
    public TemporaryFolder pasta = new TemporaryFolder();

    private String executa() throws Exception {
        // Headless mode makes any dialog throw HeadlessException instead of waiting for a user.
        // The classpath assumes compiled classes sit under target/classes, relative to the test's
        // working directory.
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "-Djava.awt.headless=true", "-cp", new File("target/classes").getAbsolutePath(), "er.Main")
                .directory(pasta.getRoot()).redirectErrorStream(true).start();
        // Output is read to the end before waitFor so a full pipe cannot stall the child. Stderr
        // is merged in, which lets tests see exception traces.
        String saida = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        p.waitFor();
        return saida;
    }

    private Path arquivo(String nome) {
        return pasta.getRoot().toPath().resolve(nome);
    }

    @Test
    public void demonstracao() throws Exception {
        String saida = executa();
        assertTrue(saida, saida.contains("Encontrado: \"Java\" de 0 à 4.\nEncontrado: \"java\" de 12 à 16.\n"));
    }

    @Test
    public void extracao() throws Exception {
        String a = "The_DT bigger_JJR red_JJ dog_NN -LRB-_-LRB- a_DT pet_NN -RRB-_-RRB- ,_, barked_VBD ._.\n"
                + "A_DT cat_NN slept_VBD ._.\n";
        Files.writeString(arquivo("a.tagger"), a);
        Files.writeString(arquivo("b.tagger"),
                "Use_VB the_DT and\\/or_CC rule_NN :_: best_JJS possible_JJ and_CC new_JJ shiny_JJ ones_NNS ._.\n");
        Files.writeString(arquivo("c.txt"), a);
        executa();
        assertEquals("The bigger red dog (a pet), barked.\nInformação Extraída: //bigger red\n\n",
                Files.readString(arquivo("a - infoExtraída.txt")));
        assertEquals("Use the and/or rule: best possible and new shiny ones.\n"
                + "Informação Extraída: //best possible//new shiny\n\n",
                Files.readString(arquivo("b - infoExtraída.txt")));
        // Three inputs plus two outputs make five entries, so c.txt gets no output file.
        assertEquals(5, pasta.getRoot().list().length);
    }

    @Test
    public void arquivoIlegivelNaoInterrompe() throws Exception {
        // A lone 0xff byte is not valid UTF-8, so reading the file fails.
        Files.write(arquivo("ruim.tagger"), new byte[]{(byte) 0xff});
        String saida = executa();
        assertTrue(saida, saida.contains("Erro ao ler o arquivo"));
        // The failed read still leaves an empty output file.
        assertEquals("", Files.readString(arquivo("ruim - infoExtraída.txt")));
    }

    @Test
    public void aviso() throws Exception {
        String saida = executa();
        assertTrue(saida, saida.contains("java.awt.HeadlessException"));
        assertTrue(saida, saida.contains("JOptionPane.showMessageDialog"));
        // With no input files, nothing is written.
        assertEquals(0, pasta.getRoot().list().length);
    }
}
