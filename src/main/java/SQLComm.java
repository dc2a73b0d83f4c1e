/*
 * Wraps one JDBC connection for looking up word analyses. CreateConn loads the driver class and
 * opens the connection using the driver, URL, user and password that Constant reads from
 * "SqlProp.txt". Either ExecuteQuery overload then runs SQL on that shared connection, so
 * CreateConn must be called first, and CloseConn ends the session. Driver and connection failures
 * are shown in error dialogs, while query failures go to stderr or are rethrown.
 */
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.JOptionPane;

public class SQLComm
{
    Connection con;
    Constant  constant = new Constant("SqlProp.txt");

    public void CreateConn()
    {
        try
        {
           // Loading and instantiating the driver class lets DriverManager find it; if this fails,
           // a dialog is shown and the connection is still attempted.
           Class.forName(constant.DRIVER).newInstance();
        }
        catch(ClassNotFoundException e)
        {
            JOptionPane.showMessageDialog(null, "Problem with the driver:\n" + e.getMessage(), "alert",
                JOptionPane.ERROR_MESSAGE);
        }
        catch(IllegalAccessException e)
        {
            JOptionPane.showMessageDialog(null, "Problem with the driver:\n" + e.getMessage(), "alert",
                JOptionPane.ERROR_MESSAGE);
        }
        catch(InstantiationException e)
        {
            JOptionPane.showMessageDialog(null, "Problem with the driver:\n" + e.getMessage(), "alert",
                JOptionPane.ERROR_MESSAGE);
        }

        try
        {
           // If this fails, con stays null, which CloseConn checks for.
           con = DriverManager.getConnection(constant.URL, constant.USER, constant.PASSWD);
        }

        // Handle any errors
        catch (SQLException ex)
        {
            JOptionPane.showMessageDialog(null, "Can't connect to the database:\n" + ex.getMessage(), "alert",
                JOptionPane.ERROR_MESSAGE);
        }
    }

    public void CloseConn()
    {
        try
        {
            // con stays null when the connection could not be made
            if(con != null)
                con.close();
        }
        // Handle any errors
        catch (SQLException ex)
        {
            System.err.println("SQLException: " + ex.getMessage());
        }
    }

    /**
     * Collects the "full_analyse" column in row order; on SQLException it returns whatever rows
     * were gathered before the error, possibly none.
     */
    public Vector ExecuteQuery(String query)
    {
        Statement stmt;
        ResultSet result;
        Vector analyse_words = new Vector();

        try
        {
            // Create Statement
            stmt = con.createStatement();

            // Execute the query
            result = stmt.executeQuery(query);

            // Loop through the result set
            while (result.next())
                analyse_words.addElement(result.getString("full_analyse"));

            stmt.close();
            return analyse_words;
        }

        // Handle any errors
        catch (SQLException ex)
        {
            System.err.println(">>> SQLException: " +ex.getMessage());
        }

        return analyse_words;
    }

    /**
     * Splits a key into three-digit fields, for example 2005003 gives word_num 3, sentence 5 and
     * sura 2.
     */
    private String Location_String(long key)
    {
        String keystr = "";
        int word_num = (int)(key % 1000);
        int sentence = (int)((key / 1000) % 1000)  ;
        int sura = (int)(key / 1000000) ;

        keystr = "sura=" + sura + " verse=" + sentence + " word_num=" + word_num + "   ";

        return (keystr);
    }

    // Execute user specified query and put the result of the query to Vector analysis
    public void ExecuteQuery(String query, Vector analysis, long[] location) throws SQLException
    {
        // location must hold one slot per row. analysis should start empty so that entry i lines
        // up with location[i].
        Statement stmt;
        ResultSet result;
        // i is a counter for looping through the result set
        int i=0;

        stmt = con.createStatement();

        try
        {
            // Execute the query
            result = stmt.executeQuery(query);

            // Loop through the result set
            while (result.next())
            {
                location[i]=result.getLong("location");
                // The caller passes location divided by 100, so its last two digits are dropped
                // before decoding.
                analysis.addElement(Location_String(location[i]/100) + (result.getString("Word")).trim() + " = " +
                    (result.getString("full_analyse")).trim());
                i++;
            }
        }
        finally
        {
            // Closes the statement even if the query fails, while the SQLException still reaches
            // the caller.
            stmt.close();
        }
    }
}
