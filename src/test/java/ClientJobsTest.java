/*
 * Drives the Swing client without any server: each test starts the main window through
 * MainTemplate.main or the applet's main, works its controls on the event thread through Gui, and
 * reads the outcome from the window's fields. start and showingMainTemplate find the live window
 * among AWT's frames once the start call has returned. The @After hook disposes every window, so
 * each test begins with a fresh one. choose and focus, used here for popup menus and focus, are
 * shared with ServerJobsTest. The query test also runs the SQL the window builds on the database
 * through QueryRulesTest.words.
 */
import static org.junit.Assert.*;

import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.text.JTextComponent;

import org.junit.After;
import org.junit.Test;

/** The client's jobs that need no servlet: start, applet, Query, Clear, Screen Size, Quit, edit menus, option panels. */
public class ClientJobsTest
{
    /**
     * Disposing every window after each test keeps earlier windows from being found by
     * showingMainTemplate or counted by Gui.showingWindows in the next test.
     */
    @After
    public void closeWindows() throws Exception
    {
        Gui.closeAll();
    }

    /**
     * Searches Frame.getFrames on the event thread. Frames disposed by earlier tests stay in that
     * list but are not showing, so the isShowing check picks the live window. It returns null when
     * none shows, and the callers turn that into an assertNotNull failure.
     */
    static MainTemplate showingMainTemplate() throws Exception
    {
        return Gui.get(() -> {
            for (Frame f : Frame.getFrames())
                if (f instanceof MainTemplate && f.isShowing()) return (MainTemplate)f;
            return null;
        });
    }

    /**
     * Runs main on the event thread and waits for it, then searches for the window it showed.
     */
    static MainTemplate start() throws Exception
    {
        Gui.edt(() -> MainTemplate.main(new String[0]));
        return showingMainTemplate();
    }

    @Test
    public void startShowsTheWindowWithFiveQueryLinesAndTheText() throws Exception
    {
        MainTemplate main = start();
        assertNotNull(main);
        assertEquals("V 3.6", main.getTitle());
        assertTrue(Gui.texts(main).contains("The Tagged Qur'an"));
        // Each of the five query lines must sit directly in the query panel, not inside a wrapper.
        assertEquals(5, main.pnlQueryArea.pnlOptionsLines.length);
        for (OptionsLine2 line : main.pnlQueryArea.pnlOptionsLines)
            assertSame(main.pnlQueryArea, line.getParent());
        String text = main.pnlResultArea.txtOriginal.getText();
        // At startup the result area holds the full text, from sura 1's first verse to the end of
        // sura 96.
        assertTrue(text.startsWith("suurat-u l-faatiHat-i (1)\n1.bismi llaahi"));
        assertTrue(text.contains("(96)\n1.iqra' bismi rabbika"));
        // Starting shows only the main window, with no other dialog or frame.
        assertEquals(1, Gui.showingWindows().size());
    }

    @Test
    public void appletOpensTheSameWindow() throws Exception
    {
        // The applet's main must open a MainTemplate just as the standalone start does, with the
        // same title and text.
        Gui.edt(() -> QoraanApplet.main(new String[0]));
        MainTemplate main = showingMainTemplate();
        assertNotNull(main);
        assertEquals("V 3.6", main.getTitle());
        assertTrue(main.pnlResultArea.txtOriginal.getText().contains("suurat-u"));
    }

    @Test
    public void queryTurnsTheLinesIntoSqlAndRefusesALoneAgreement() throws Exception
    {
        MainTemplate main = start();
        OptionsLine2[] lines = main.pnlQueryArea.pnlOptionsLines;
        Gui.edt(() -> {
            lines[0].chkNoun.setSelected(true);
            lines[0].rdbFollowedByImidiate.setSelected(true);
            lines[1].txtWord.setText("r-raHiimi");
            main.btnQuery.doClick();
        });
        String sql = main.txtSQLCommand.getText();
        assertEquals("SELECT DISTINCT tbl0.location , tbl0.Word , tbl0.full_analyse FROM qortbl2 AS tbl0 , qortbl2 AS tbl1"
                + " WHERE (((tbl0.Part_Of_Speech = \"Noun\")) ) AND (tbl1.SuraVerse = tbl0.SuraVerse AND tbl1.word_num = tbl0.word_num+1 "
                + " AND ( tbl1.Word = \"r-raHiimi\" )) ORDER BY location", sql);
        // Only tbl0's columns are selected, so the hits are the nouns that come right before
        // r-raHiimi, not r-raHiimi itself.
        assertEquals("r-raHmaani ar-raHmaani", QueryRulesTest.words(sql));

        Gui.edt(() -> {
            lines[0].rdbAnd.setSelected(true);
            lines[0].chkGenderAgr.setSelected(true);
        });
        // The click is queued with invokeLater because the warning is modal. Inside invokeAndWait
        // the click would block this thread until the dialog closed.
        Gui.clickLater(main.btnQuery);
        Window dialog = Gui.waitWindow("Problem with agreement");
        Gui.edt(dialog::dispose);
        // After the refusal, the command field holds the word error instead of SQL.
        assertEquals("error", main.txtSQLCommand.getText());
    }

    @Test
    public void clearEmptiesLinesCommandAndResults() throws Exception
    {
        MainTemplate main = start();
        OptionsLine2 line = main.pnlQueryArea.pnlOptionsLines[2];
        // Fills a line, the command, the result list, the count panel and the Save button, then
        // clicks Clear in the same event-thread task.
        Gui.edt(() -> {
            line.txtRoot.setText("smw");
            line.chkVerb.setSelected(true);
            line.chkStem[3].setSelected(true);
            line.rdbOr.setSelected(true);
            main.txtSQLCommand.setText("SELECT 1");
            Vector<String> results = new Vector<String>();
            results.add("sura=1 verse=1 word_num=1   bismi = Noun");
            main.pnlResultArea.setQueryResult(results, new long[] {100100100});
            main.pnlResultArea.ShowResultsNum(0);
            main.btnSave.setEnabled(true);
            main.btnClear.doClick();
        });
        assertEquals("", line.txtRoot.getText());
        assertFalse(line.chkVerb.isSelected());
        assertFalse(line.chkStem[3].isSelected());
        // Clear resets the line's operation to End; it does not leave the line with no operation
        // chosen.
        assertTrue(line.rdbEnd.isSelected());
        assertEquals("", main.txtSQLCommand.getText());
        assertEquals(0, main.pnlResultArea.lstAnalized.getModel().getSize());
        assertFalse(main.pnlResultArea.pnlResultsNum.isVisible());
        assertFalse(main.btnSave.isEnabled());
    }

    @Test
    public void screenSizeCyclesThroughThreeLayouts() throws Exception
    {
        MainTemplate main = start();
        // Each row gives the visibility after one more click, counted from the freshly started
        // window.
        boolean[][] expected = {{true, false}, {false, true}, {true, true}};   // query area, result area
        for (boolean[] layout : expected)
        {
            Gui.edt(main.btnOptionsScreen::doClick);
            assertEquals(layout[0], main.scrlQueryArea.isVisible());
            assertEquals(layout[1], main.pnlResultArea.isVisible());
        }
    }

    @Test
    public void quitAndClosingTheWindowCloseIt() throws Exception
    {
        MainTemplate main = start();
        Gui.edt(main.btnQuit::doClick);
        // isDisplayable turns false only once the window is disposed, so merely hiding it would
        // fail this check.
        assertFalse(main.isDisplayable());

        MainTemplate other = start();
        // Sends WINDOW_CLOSING directly, as the title bar's close button would. The window's own
        // close handling must then dispose it.
        Gui.edt(() -> other.dispatchEvent(new WindowEvent(other, WindowEvent.WINDOW_CLOSING)));
        assertFalse(other.isDisplayable());
    }

    /**
     * Finds the item whose own text is the given label, hides the popup, then clicks the item. The
     * assertion message names the item if it is missing.
     */
    static void choose(JPopupMenu menu, String item) throws Exception
    {
        JMenuItem menuItem = Gui.find(menu, JMenuItem.class, item);
        assertNotNull(item, menuItem);
        Gui.edt(() -> {
            menu.setVisible(false);
            menuItem.doClick();
        });
    }

    /**
     * Focus requests can fail while the window is still being activated, so this retries up to 100
     * times, 50 ms apart (about five seconds), before failing.
     */
    static void focus(JComponent c) throws Exception
    {
        for (int i = 0; i < 100 && !Gui.get(c::isFocusOwner); i++)
        {
            Gui.edt(() -> c.requestFocusInWindow());
            Thread.sleep(50);
        }
        assertTrue(Gui.get(c::isFocusOwner));
    }

    @Test
    public void rightButtonGivesCutCopyPasteOnTheText() throws Exception
    {
        MainTemplate main = start();
        JTextComponent command = main.txtSQLCommand;
        Gui.edt(() -> command.setText("SELECT 1"));
        // Focus and a full selection are set before the right press, so Cut has selected text to
        // remove.
        focus(command);
        Gui.edt(command::selectAll);
        choose(Gui.rightPress(command), "Cut");
        assertEquals("", command.getText());
        // Paste brings back the text that Cut put on the system clipboard.
        choose(Gui.rightPress(command), "Paste");
        assertEquals("SELECT 1", command.getText());

        OptionsLine2 line = main.pnlQueryArea.pnlOptionsLines[0];
        // Each of the five text fields of a query line must offer the same right-button menu.
        for (JTextComponent field : new JTextComponent[] {line.txtWord, line.txtBase, line.txtRoot, line.txtPattern, line.txtPrefix})
        {
            Gui.edt(() -> field.setText("ktb"));
            focus(field);
            Gui.edt(field::selectAll);
            choose(Gui.rightPress(field), "Cut");
            assertEquals("", field.getText());
        }

        JTextComponent original = main.pnlResultArea.txtOriginal;
        focus(original);
        // The first eight characters are suurat-u, the start of the text shown at startup.
        Gui.edt(() -> original.select(0, 8));
        // The original text's menu also lists Cut and Paste, but only Copy is used, so the text
        // stays unchanged.
        JPopupMenu menu = Gui.rightPress(original);
        assertNotNull(Gui.find(menu, JMenuItem.class, "Cut"));
        assertNotNull(Gui.find(menu, JMenuItem.class, "Paste"));
        choose(menu, "Copy");
        assertEquals("suurat-u", Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));
    }

    @Test
    public void tickingAnOptionShowsItsPanelAndUntickingHidesAndClearsIt() throws Exception
    {
        MainTemplate main = start();
        OptionsLine2 l = main.pnlQueryArea.pnlOptionsLines[1];
        Object[][] options = {   // box, the panel it shows, a box in that panel
            {l.chkNoun, l.pnlNounSubCategory, l.chkProperNameYes},
            {l.chkVerb, l.pnlVerbSubCategory, l.chkStem[0]},
            {l.chkPron, l.pnlPronounSubCategory, l.chkIndependentYes},
            {l.chkPrep, l.pnlPrepositionSubCategory, l.chkNegativeYes},
            {l.chkDependentYes, l.pnlDependentProperties, l.chkDependentP1},
            {l.chkPerfect, l.pnlPerfectActPass, l.chkPerfectAct},
            {l.chkImperfect, l.pnlImperfectEnergicus, l.chkImperfectAct},
            {l.chkImperative, l.pnlImperativeEnergicus, l.chkImperativeEnergicus},
            {l.chkImperfectNonEnergicus, l.pnlImperfectMood, l.chkJussive},
            {l.chkInterrogativePronYes, l.pnlHuman, l.chkHumanYes},
        };
        // For each option the test ticks the box and checks that its panel shows, then ticks a box
        // inside the panel. Unticking the outer box must both hide the panel and untick the inner
        // box.
        for (Object[] option : options)
        {
            JCheckBox box = (JCheckBox)option[0], inner = (JCheckBox)option[2];
            JComponent panel = (JComponent)option[1];
            Gui.edt(box::doClick);
            assertTrue(panel.isVisible());
            Gui.edt(inner::doClick);
            Gui.edt(box::doClick);
            assertFalse(panel.isVisible());
            assertFalse(inner.isSelected());
        }
    }
}
