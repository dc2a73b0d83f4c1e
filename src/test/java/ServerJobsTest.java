/*
 * Runs the servlet from src/main/webapp in an embedded Jetty server for the whole class, on the
 * port of the servlet address in SqlProp.txt. It checks both the servlet's raw answers and the
 * client jobs that depend on them. Before each test a fresh window runs Analyze on the root 'lm
 * query, so the list, count, out.txt, chart and save tests all start from the same four hits;
 * after each test every window is disposed. ask talks to the servlet over HTTP, while the other
 * tests use the window's buttons, queuing clicks that open modal dialogs and waiting for those
 * dialogs by their text.
 */
import static org.junit.Assert.*;

import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JTextArea;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The jobs that go through the servlet, deployed from src/main/webapp in Jetty at the address SqlProp.txt names. */
public class ServerJobsTest
{
    /**
     * Shared by every test and stopped after the last one. One test stops it and starts it again.
     */
    static Server server;
    static final String ROOT_LM = "SELECT DISTINCT tbl0.location , tbl0.Word , tbl0.full_analyse FROM qortbl2 AS tbl0"
            + " WHERE ( STRCMP(tbl0.Root , \"'lm\")=0 ) ORDER BY location";
    MainTemplate main;

    @BeforeClass
    public static void startJetty() throws Exception
    {
        // Only the port is taken from the servlet address, so this server and the client both rely
        // on SqlProp.txt.
        server = new Server(new URL(new Constant("SqlProp.txt").SERVLET_DIRECTORY).getPort());
        WebAppContext webapp = new WebAppContext("src/main/webapp", "/");
        // Parent-first loading makes the webapp take classes from the test's own classpath first.
        webapp.setParentLoaderPriority(true);
        server.setHandler(webapp);
        server.start();
    }

    @AfterClass
    public static void stopJetty() throws Exception
    {
        server.stop();
    }

    /** A client window that has analyzed the words of root 'lm: sura 1 verse 2, sura 96 verses 4 and 5 (twice). */
    @Before
    public void analyze() throws Exception
    {
        main = ClientJobsTest.start();
        Gui.edt(() -> {
            main.txtSQLCommand.setText(ROOT_LM);
            // The tests read the results right after this task, so Analyze must finish within the
            // click.
            main.btnAnalize.doClick();
        });
    }

    @After
    public void closeWindows() throws Exception
    {
        Gui.closeAll();
    }

    /** The lines the servlet answers to a query. */
    static List<String> ask(String sql) throws Exception
    {
        // The SQL travels URL-encoded as the Query parameter, and the answer is read line by line.
        URL url = new URL(new Constant("SqlProp.txt").SERVLET_DIRECTORY + "?Query=" + URLEncoder.encode(sql, "UTF-8"));
        return Arrays.asList(new BufferedReader(new InputStreamReader(url.openStream())).lines().toArray(String[]::new));
    }

    @Test
    public void servletAnswersEachRowWithItsLocation() throws Exception
    {
        List<String> lines = ask("SELECT location, Word, full_analyse FROM qortbl2 WHERE Root = 'rbb' ORDER BY location");
        // The answer alternates a hit line with its location line, so four rows give eight lines.
        assertEquals(8, lines.size());
        assertEquals("sura=1 verse=2 word_num=3   rabbi = Noun Masc Sg Gen Triptotic, base rabb, root rbb", lines.get(0));
        assertEquals("100200300", lines.get(1));
        assertTrue(lines.get(6).startsWith("sura=96 verse=8 word_num=3   rabbika = Noun"));
        assertEquals("9600800300", lines.get(7));

        // a query that fails is answered as an error, not as no rows
        try
        {
            ask("SELECT location, Word, full_analyse FROM qortbl2 WHERE Rot = 'rbb'");
            fail();
        }
        catch (IOException e)
        {
            // A failed query surfaces as an IOException whose message carries HTTP status 500, not
            // as an empty answer.
            assertTrue(e.getMessage().contains("500"));
        }
    }

    @Test
    public void requestsAtOnceEachGetTheirOwnLocations() throws Exception
    {
        // Two threads send 40 requests, 20 for sura 1 and 20 for sura 96. The join with t2
        // multiplies the rows of each answer, so the requests run longer and overlap more.
        ExecutorService clients = Executors.newFixedThreadPool(2);
        List<Future<List<String>>> answers = new ArrayList<Future<List<String>>>();
        for (int i = 0; i < 20; i++)
            for (int sura : new int[] {1, 96})
                answers.add(clients.submit(() -> ask("SELECT t1.location, t1.Word, t1.full_analyse FROM qortbl2 t1, qortbl2 t2"
                        + " WHERE t1.SuraVerse DIV 1000 = " + sura)));
        clients.shutdown();
        for (Future<List<String>> answer : answers)
        {
            List<String> lines = answer.get();
            assertFalse(lines.isEmpty());
            for (int i = 0; i < lines.size(); i += 2)
                assertTrue(lines.get(i).startsWith("sura=" + Long.parseLong(lines.get(i + 1)) / 100000000 + " "));
        }
    }

    @Test
    public void analyzeListsTheResultsAndCountsThemPerSura() throws Exception
    {
        JList list = main.pnlResultArea.lstAnalized;
        // Four hits: 1:2 once, 96:4 once and 96:5 twice.
        assertEquals(4, list.getModel().getSize());
        assertTrue(((String)list.getModel().getElementAt(3)).startsWith("sura=96 verse=5 word_num=5   ya'lam = Verb"));
        assertEquals("Number of results: 4", main.pnlResultArea.lblResultsNum.getText());
        assertTrue(main.pnlResultArea.pnlResultsNum.isVisible());
        assertTrue(main.btnSave.isEnabled());
        String out = new String(Files.readAllBytes(new File("out.txt").toPath()));
        // out.txt, written during Analyze, lists each sura by its place and its original number,
        // with its hit count and verses.
        assertTrue(out.contains("*Sura 1(originally 96) - 3 time(s) in verses: 4 5 5 \n"));
        assertTrue(out.contains("*Sura 46(originally 1) - 1 time(s) in verses: 2 \n"));

        // With the server stopped, Analyze must warn that it cannot reach the web server. The
        // finally restarts Jetty so the later tests still have it.
        server.stop();
        try
        {
            Gui.clickLater(main.btnAnalize);
            Window dialog = Gui.waitWindow("Cannot connect to web server");
            Gui.edt(dialog::dispose);
        }
        finally
        {
            server.start();
        }
    }

    /**
     * Sends one left-button mouse event of the given kind at a point inside the given row's cell.
     */
    static void mouse(JList list, int id, int index) throws Exception
    {
        Gui.edt(() -> {
            Rectangle cell = list.getCellBounds(index, index);
            list.dispatchEvent(new MouseEvent(list, id, System.currentTimeMillis(), MouseEvent.BUTTON1_MASK,
                    cell.x + 5, cell.y + 2, 1, false, MouseEvent.BUTTON1));
        });
    }

    @Test
    public void clickingAResultSelectsItsWordAndDraggingSelectsARange() throws Exception
    {
        JList list = main.pnlResultArea.lstAnalized;
        JTextArea original = main.pnlResultArea.txtOriginal;
        // Press, release and click on row 1 select it. Its word 'allama is then selected in the
        // original text, at the place just before bil-qalami.
        mouse(list, MouseEvent.MOUSE_PRESSED, 1);
        mouse(list, MouseEvent.MOUSE_RELEASED, 1);
        mouse(list, MouseEvent.MOUSE_CLICKED, 1);
        assertEquals("'allama", original.getSelectedText());
        assertEquals(original.getText().indexOf("'allama bil-qalami"), original.getSelectionStart());

        // Dragging to row 3 extends the selection that started at row 1.
        mouse(list, MouseEvent.MOUSE_DRAGGED, 3);
        assertArrayEquals(new int[] {1, 2, 3}, list.getSelectedIndices());

        Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
        // The clipboard is filled first so that Copy is seen to replace it. The copied text is the
        // selected lines, each ended by a newline.
        clipboard.setContents(new StringSelection("before"), null);
        ClientJobsTest.choose(Gui.rightPress(list), "Copy");
        assertEquals(String.join("\n", list.getSelectedValuesList()) + "\n", clipboard.getData(DataFlavor.stringFlavor));
        ClientJobsTest.choose(Gui.rightPress(list), "Select All");
        assertArrayEquals(new int[] {0, 1, 2, 3}, list.getSelectedIndices());
    }

    @Test
    public void chartShowsTheLastAnalysisByPeriod() throws Exception
    {
        Gui.edt(main.btnChart::doClick);
        Chart chart = (Chart)Gui.waitWindow("Query Results by Period");
        // Each array counts the four hits in four periods. Under weil, sura 96's three hits fall
        // in the first period and sura 1's hit in the second; the other two put all four in the
        // first.
        assertArrayEquals(new int[] {3, 1, 0, 0}, chart.weil);
        assertArrayEquals(new int[] {4, 0, 0, 0}, chart.noeldeke);
        assertArrayEquals(new int[] {4, 0, 0, 0}, chart.blachere);
    }

    @Test
    public void saveWritesQueryResultsAndChart() throws Exception
    {
        File dir = Files.createTempDirectory("qoraan").toFile();
        String name = new File(dir, "lm").getPath();
        Gui.clickLater(main.btnSave);
        // Save asks for a name through MyDialog. The name is given without an extension, and three
        // files share it: .qry, .rsl and .jpg.
        MainTemplate.MyDialog dialog = (MainTemplate.MyDialog)Gui.waitWindow("Insert file name:");
        Gui.edt(() -> {
            dialog.inp.setText(name);
            dialog.okBt.doClick();
        });
        assertEquals(ROOT_LM + "\n", new String(Files.readAllBytes(new File(name + ".qry").toPath())));
        // The .rsl file has one line per sura and verse, giving tab-separated sura, verse and hit
        // count.
        assertEquals("1\t2\t1\n96\t4\t1\n96\t5\t2\n", new String(Files.readAllBytes(new File(name + ".rsl").toPath())));
        assertEquals(500, ImageIO.read(new File(name + ".jpg")).getWidth());

        Gui.edt(() -> main.txtSQLCommand.setText(""));
        Gui.clickLater(main.btnSave);
        // With an empty command, Save shows a message instead of asking for a name.
        Gui.edt(Gui.waitWindow("No query inserted!")::dispose);
    }

    @Test
    public void printSendsTheResultsToThePrinter() throws Exception
    {
        // The test expects print-to-file output in a PDF folder of the home directory, so it
        // counts that folder's files before printing.
        File pdfs = new File(System.getProperty("user.home"), "PDF");
        int before = pdfs.exists() ? pdfs.list().length : 0;
        Gui.clickLater(main.btnPrint);
        Window dialog = Gui.waitWindow("Print To File");
        Gui.edt(Gui.find(dialog, JButton.class, "Print")::doClick);
        // Waits up to 300 times 100 ms, about 30 seconds, for one new file to appear.
        for (int i = 0; i < 300 && (!pdfs.exists() || pdfs.list().length == before); i++)
            Thread.sleep(100);
        assertEquals(before + 1, pdfs.list().length);
    }
}
