/*
 * Answers a GET request by running the Query parameter through SQLComm, then writes each analysis
 * entry followed by its location. The connection is closed on both the failure and the success
 * path. An SQLException becomes an HTTP 500 response carrying its message.
 */
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.SQLException;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class QoraanServlets extends HttpServlet
{
public void  doGet(HttpServletRequest request,HttpServletResponse response) throws ServletException,IOException
{
    String query = request.getParameter("Query");
    long location[] = new long[Constant.MAX_RESULTS_NUM];
    SQLComm sql_command = new SQLComm();
    Vector analysis = new Vector() ;
    sql_command.CreateConn();
    try
	{
	   sql_command.ExecuteQuery(query,analysis,location);
	}
	catch(SQLException e)
	{
	   sql_command.CloseConn();
	   response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, e.getMessage());
	   return;
        }
    sql_command.CloseConn();
    PrintWriter out = response.getWriter();
    // analysis and location are read at the same index, so the query must fill them in step,
    // within location's MAX_RESULTS_NUM slots.
    for(int i=0;i<analysis.size();i++)
    {out.println(analysis.elementAt(i)); out.println(location[i]);}
}
}
