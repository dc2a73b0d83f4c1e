/*
 * Builds queries by setting a QueryPanel's option lines directly, with no window, and checks the
 * SQL from Create_SQL_Command by running it on the database through SQLComm. words(sql) reduces
 * the hits to their words in result order. words(panel) first requires check_data to report no
 * problem, so a refused panel fails the check before any SQL runs. The tests cover how the lines'
 * operations join them, how agreement marks join followed lines, and how each option group becomes
 * a condition. ClientJobsTest reuses words(sql) for the SQL the window builds.
 */
import static org.junit.Assert.*;

import java.util.Vector;

import org.junit.Test;

/** QueryPanel's and OptionsLine2's SQL, each run on MariaDB through SQLComm and judged by the words it finds. */
public class QueryRulesTest
{
    /** The words a query finds, in order, as SQLComm hands them to the servlet. */
    static String words(String sql) throws Exception
    {
        // Opens a connection on each call and closes it in finally, even if the query throws.
        SQLComm comm = new SQLComm();
        Vector analysis = new Vector();
        comm.CreateConn();
        try
        {
            // The long array has room for MAX_RESULTS_NUM locations. The analysis vector receives
            // one formatted line per hit.
            comm.ExecuteQuery(sql, analysis, new long[Constant.MAX_RESULTS_NUM]);
        }
        finally
        {
            comm.CloseConn();
        }
        StringBuilder words = new StringBuilder();
        for (Object line : analysis)
        {
            String s = (String)line;
            // A hit line reads like "sura=1 verse=1 word_num=1   bismi = Noun". The word sits
            // after the three spaces, so start is the index just past them, and the word ends at
            // the first " = " after that.
            int start = s.indexOf("   ") + 3;
            words.append(words.length() > 0 ? " " : "").append(s, start, s.indexOf(" = ", start));
        }
        return words.toString();
    }

    static String words(QueryPanel panel) throws Exception
    {
        // check_data returns an empty string when the lines are acceptable, and a message such as
        // Problem with agreement otherwise.
        assertEquals("", panel.check_data());
        return words(panel.Create_SQL_Command());
    }

    @Test
    public void operationsJoinTheLines() throws Exception
    {
        // Root rbb, And, then a dependent pronoun on the next line: both conditions apply to the
        // same word.
        QueryPanel and = new QueryPanel();
        OptionsLine2[] l = and.pnlOptionsLines;
        l[0].txtRoot.setText("rbb");
        l[0].rdbAnd.setSelected(true);
        l[1].chkDependentYes.setSelected(true);
        assertEquals("rabbika warabbuka rabbika", words(and));

        QueryPanel or = new QueryPanel();
        l = or.pnlOptionsLines;
        l[0].txtWord.setText("min");
        // Or returns the words that match either line, here min or lam.
        l[0].rdbOr.setSelected(true);
        l[1].txtWord.setText("lam");
        assertEquals("min lam", words(or));

        // a later line's And speaks of the word that the Followed by brought in
        QueryPanel followed = new QueryPanel();
        l = followed.pnlOptionsLines;
        l[0].txtWord.setText("iqra'");
        l[0].rdbFollowedBy.setSelected(true);
        l[1].txtRoot.setText("rbb");
        // Only the first line's word is selected, so the hits are the two iqra' that have a word
        // of root rbb somewhere after them.
        assertEquals("iqra' iqra'", words(followed));
        l[1].rdbAnd.setSelected(true);
        l[2].txtPrefix.setText("wa");
        assertEquals("iqra'", words(followed));

        QueryPanel immediately = new QueryPanel();
        l = immediately.pnlOptionsLines;
        l[0].txtWord.setText("khalaqa");
        l[0].rdbFollowedByImidiate.setSelected(true);
        l[1].chkNoun.setSelected(true);
        assertEquals("khalaqa", words(immediately));
        l[0].rdbFollowedBy.setSelected(true);
        l[1].txtWord.setText("'alaqin");
        // With plain Followed by, the later word need not come next: 'alaqin still finds khalaqa,
        // while rabbika finds nothing.
        assertEquals("khalaqa", words(immediately));
        l[1].txtWord.setText("rabbika");
        assertEquals("", words(immediately));
    }

    @Test
    public void agreementJoinsFollowedLinesOnTheMarkedTag() throws Exception
    {
        QueryPanel panel = new QueryPanel();
        OptionsLine2[] l = panel.pnlOptionsLines;
        l[0].chkVerb.setSelected(true);
        l[0].rdbFollowedBy.setSelected(true);
        l[1].chkVerb.setSelected(true);
        // With no agreement mark, the query finds every verb that has another verb somewhere after
        // it.
        assertEquals("na'budu 'an'amta l-maghDuubi iqra' 'allama ra'aahu", words(panel));

        l[0].chkPersonAgr.setSelected(true);
        assertEquals("Problem with agreement", panel.check_data());
        l[1].chkPersonAgr.setSelected(true);
        // Person marked on both lines keeps only the verbs followed by a verb of the same person.
        assertEquals("na'budu l-maghDuubi 'allama ra'aahu", words(panel));

        // a tag marked on one line only joins nothing
        l[1].chkPersonAgr.setSelected(false);
        l[1].chkGenderAgr.setSelected(true);
        assertEquals("na'budu 'an'amta l-maghDuubi iqra' 'allama ra'aahu", words(panel));

        l[0].rdbAnd.setSelected(true);
        // The same marks are refused under And, because agreement needs a Followed by.
        assertEquals("Problem with agreement", panel.check_data());
    }

    @Test
    public void optionBoxesBuildTheirConditions() throws Exception
    {
        QueryPanel panel = new QueryPanel();
        OptionsLine2 l = panel.pnlOptionsLines[0];

        // several boxes of one group: any of them
        l.chkPerson1.setSelected(true);
        l.chkPerson2.setSelected(true);
        assertEquals("na'budu nasta'iinu ihdinaa 'an'amta iqra' iqra'", words(panel));
        l.clearData();

        // Yes and No together ask nothing
        l.chkNoun.setSelected(true);
        String nouns = words(panel);
        l.chkProperNameYes.setSelected(true);
        assertEquals("llaahi lillaahi", words(panel));
        l.chkProperNameNo.setSelected(true);
        // With both Yes and No ticked, the proper-name condition drops out and every noun comes
        // back.
        assertEquals(nouns, words(panel));
        l.clearData();
        l.chkPron.setSelected(true);
        String pronouns = words(panel);
        l.chkInterrogativePronYes.setSelected(true);
        l.chkInterrogativePronNo.setSelected(true);
        assertEquals(pronouns, words(panel));
        l.clearData();

        // a base that is a prefix finds the words that carry it
        l.txtBase.setText("b");
        // Base b matches bismi and bil-qalami through the prefix b they carry.
        assertEquals("bismi bismi bil-qalami", words(panel));
        l.clearData();

        // a particle's semantics, on the word or on its prefix
        l.chkPrep.setSelected(true);
        l.chkConjunctionYes.setSelected(true);
        assertEquals("wa'iyyaaka walaa warabbuka", words(panel));
        l.chkConjunctionYes.setSelected(false);
        l.chkNegativeYes.setSelected(true);
        assertEquals("walaa lam kallaa", words(panel));
        l.clearData();

        // No for the interrogative particle leaves out a word with an interrogative prefix (a-lam, as in 96:14)
        l.chkPrep.setSelected(true);
        l.chkInterrogaitvePrepNo.setSelected(true);
        // Puts a subquery in place of tbl0 in which the word lam reports Interrogative as its
        // first prefix's semantics. The expected list leaves out lam, which shows that such a word
        // is excluded by No.
        String asked = panel.Create_SQL_Command().replace("qortbl2 AS tbl0", "(SELECT location, Word, full_analyse, Part_Of_Speech, Semantic,"
                + " prefix1_part_of_speech, prefix2_part_of_speech, prefix3_part_of_speech, prefix2_semantic, prefix3_semantic,"
                + " IF(Word = 'lam', 'Interrogative', prefix1_semantic) AS prefix1_semantic FROM qortbl2) AS tbl0");
        assertEquals("bismi lillaahi wa'iyyaaka 'alayhim 'alayhim walaa bismi min warabbuka bil-qalami kallaa 'inna layaTghaa 'an 'inna 'ilaa",
                words(asked));
        l.clearData();

        // a dependent pronoun with its properties; with No as well, also the words without one
        l.txtRoot.setText("rbb");
        l.chkDependentYes.setSelected(true);
        l.chkDependentP2.setSelected(true);
        assertEquals("rabbika warabbuka rabbika", words(panel));
        // Ticking No as well adds rabbi, the rbb word that has no dependent pronoun.
        l.chkDependentNo.setSelected(true);
        assertEquals("rabbi rabbika warabbuka rabbika", words(panel));
        l.chkDependentP2.setSelected(false);
        l.chkDependentP3.setSelected(true);
        // With P3 in place of P2, no rbb word has a matching pronoun, so only rabbi, which has
        // none, remains.
        assertEquals("rabbi", words(panel));
        l.clearData();

        // a verb's aspect with its sub-options
        l.chkVerb.setSelected(true);
        l.chkImperfect.setSelected(true);
        assertEquals("na'budu nasta'iinu ya'lam layaTghaa", words(panel));
        // Non-energicus together with the jussive mood narrows the imperfect verbs to ya'lam.
        l.chkImperfectNonEnergicus.setSelected(true);
        l.chkJussive.setSelected(true);
        assertEquals("ya'lam", words(panel));
        l.chkImperfect.setSelected(false);
        l.chkPerfect.setSelected(true);
        l.chkStem[9].setSelected(true);
        // A perfect verb in the stem of box 9 finds staghnaa alone.
        assertEquals("staghnaa", words(panel));
        l.chkStem[9].setSelected(false);
        l.chkPerfect.setSelected(false);
        l.chkActPart.setSelected(true);
        l.chkPassPart.setSelected(true);
        // Active and passive participle together return the two participles in the text.
        assertEquals("l-maghDuubi D-Daalliina", words(panel));
    }
}
