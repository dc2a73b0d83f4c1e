/*
 * Checks the period counting that stats performs on hit lines, with no server, and the settings
 * that Constant reads. The first test builds hit lines in the servlet's format for six sura-verse
 * pairs, runs stats on a window that is never shown, and compares each classification's four
 * period counts and lines of out.txt. The second test reads SqlProp.txt and then a missing file,
 * closing the resulting error dialog from a second thread.
 */
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Vector;

import org.junit.Test;

/** The rules under Analyze and Chart: sura to period for each classification, and the settings that reach the parts. */
public class StatsTest
{
    @Test
    public void statsCountsEachSuraInItsPeriodAndSplitsSuras96And74ForBlachere() throws Exception
    {
        MainTemplate main = new MainTemplate();
        Vector<String> hits = new Vector<String>();
        for (String suraVerse : new String[] {"96 6", "74 8", "1 1", "51 1", "32 1", "2 1"})
        {
            String[] sv = suraVerse.split(" ");
            hits.add("sura=" + sv[0] + " verse=" + sv[1] + " word_num=1   w = Noun");
        }
        main.stats(hits);
        main.dispose();
        // Each array counts the six hits per period for one classification. Under blacherePeriods,
        // the split of suras 96 and 74 moves one hit from the first period to the second, compared
        // with noeldekePeriods.
        assertArrayEquals(new int[] {2, 2, 1, 1}, main.weilPeriods);
        assertArrayEquals(new int[] {4, 0, 1, 1}, main.noeldekePeriods);
        assertArrayEquals(new int[] {3, 1, 1, 1}, main.blacherePeriods);
        String out = new String(Files.readAllBytes(new File("out.txt").toPath()));
        assertTrue(out.contains("*Sura 1(originally 96a) - 0 time(s)\n"));
        assertTrue(out.contains("*Sura 32(originally 96b) - 1 time(s)in verses: 1 \n"));
        assertTrue(out.contains("*Sura 37(originally 74b) - 1 time(s)in verses: 1 \n"));
    }

    @Test
    public void constantReadsEachSettingOfSqlProp() throws Exception
    {
        Constant constant = new Constant("SqlProp.txt");
        assertEquals("jdbc:mariadb://localhost:3306/qoraan", constant.URL);
        assertEquals("org.mariadb.jdbc.Driver", constant.DRIVER);
        assertEquals("qoraan", constant.USER);
        assertEquals("qoraan", constant.PASSWD);
        assertEquals("http://localhost:8080/QoraanServlets", constant.SERVLET_DIRECTORY);

        // a settings file that is not there stops with its name, after the dialog that says so
        new Thread(() -> {
            try { Gui.edt(Gui.waitWindow("Can't open the file missing.txt")::dispose); } catch (Exception e) { }
        }).start();
        try
        {
            new Constant("missing.txt");
            fail();
        }
        catch (IllegalStateException e)
        {
            // Once the dialog is closed, the constructor throws IllegalStateException with the
            // same message.
            assertEquals("Can't open the file missing.txt", e.getMessage());
        }
    }
}
