/*
 * Builds one SQL SELECT over self-joined aliases of table qortbl2 from five search-line panels
 * stacked in a vertical box. Tables_Names walks the lines up to the "End" operation, gives each
 * line an alias number and lists the aliases. Create_SQL_Command then turns each line's selected
 * fields into a bracketed AND group. It links consecutive lines either by the operation text
 * itself or by SuraVerse and word_num joins for the two "FollowedBy" operations, then appends
 * agreement conditions and ORDER BY. The alias numbers that Tables_Names stores on the lines are
 * shared state read by every agreement builder, so Tables_Names must run before them, as
 * Create_SQL_Command does. check_data is a separate check that returns an empty string or an error
 * message.
 */
import java.awt.Dimension;
import java.awt.LayoutManager;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

public class QueryPanel extends JPanel{


	
	/**
	 * Five search rows, created in the constructor; every loop in the class runs over this array's
	 * length, and each row also holds the alias number Tables_Names gives it.
	 */
	OptionsLine2 []pnlOptionsLines = new OptionsLine2[5];
	
	

	
	/************************************    צבירת שמות הטבלאות בשאילתה  *******************************************/
	private String Tables_Names() {
		int line_number = 0;
		int table_number =0;
		String tables = "";
		
		tables = tables + "qortbl2" + " AS " + "tbl" + table_number ;
		
		while( (pnlOptionsLines[line_number].getOperation() != "End") && line_number < pnlOptionsLines.length)
		{
			pnlOptionsLines[line_number].setTableNum(table_number);
			if((pnlOptionsLines[line_number].getOperation() == "FollowedBy Imidiate") || (pnlOptionsLines[line_number].getOperation() == "FollowedBy"))
			{
				table_number++;
				tables = tables + " , " + "qortbl2" + " AS " + "tbl" + table_number ;
			}
			line_number++;
		}
		// The loop stops before handling the line that ends the chain, so that line is tagged here
		// by the same rule; rows after it get no new number.
		if(line_number<pnlOptionsLines.length)
		{
			if((pnlOptionsLines[line_number].getOperation() == "FollowedBy Imidiate") || (pnlOptionsLines[line_number].getOperation() == "FollowedBy"))
			{
				table_number++;
				tables = tables + " , " + "qortbl2" + " AS " +  "tbl" + table_number ;
			}
			pnlOptionsLines[line_number].setTableNum(table_number);
		}
		
		
		return tables;
	}

	/************************************    בדיקה האם נלחץ הצ'קבוקס של ההסכמה *******************************************/
	private boolean isAgreementSelected() {
		// Only lines before the "End" line are checked, and the first ticked agreement box ends
		// the scan with true. The println writes each visited index to the console.
		int line_number = 0;
		while( (pnlOptionsLines[line_number].getOperation() != "End") && line_number < pnlOptionsLines.length)
		{
			System.out.println(">>>  "+line_number);
			if(pnlOptionsLines[line_number].isAgrFieldSelected())
				return true;
			else 
				line_number++;
		}
		return false;
	}
	
	public String check_data()
	{   /* הפונקציה אמורה לבדוק האם תיבת ההסכמה גמור מסומנת אם כן האם אחריה יש סוג פעולה שמתאפשרת עם ההסכמה */
		int line_number=0;
		while(line_number < pnlOptionsLines.length)
		{
			if(pnlOptionsLines[line_number].isAgrFieldSelected( ))
			{
				while(line_number < pnlOptionsLines.length)
				{
					// When the innermost scan reaches the last line without a match, the increment
					// below moves the index past the end, so the loops exit and the error text is
					// returned.
					if(pnlOptionsLines[line_number].getOperation( ).equals("FollowedBy Imidiate") || pnlOptionsLines[line_number].getOperation( ).equals("FollowedBy"))
						while(line_number < pnlOptionsLines.length-1)
						{
							if( pnlOptionsLines[line_number + 1].isAgrFieldSelected( ) )
							return "";
							line_number++;
						}
					line_number++;
				}
				return "Problem with agreement";
			}
			line_number++;
		}
		return "";
	}

	
	/*************************************   המרת שורת הניתוח לפקודה בשפת sql *******************************************/ 
	
	private String convert_Line_to_SQL_comand(int line_number,int table_number)
	{
		// Each selected field's getter gets the alias number, so its condition names that alias;
		// the pieces are joined with " AND ".
		String query = "";
		if(pnlOptionsLines[line_number].isWordSelected())
			query = query + pnlOptionsLines[line_number].getWord(table_number) + " AND ";
		if(pnlOptionsLines[line_number].isBaseSelected())
			query = query + pnlOptionsLines[line_number].getBase(table_number) + " AND ";	
		if(pnlOptionsLines[line_number].isRootSelected())
			query = query + pnlOptionsLines[line_number].getRoot(table_number) + " AND ";		
		if(pnlOptionsLines[line_number].isPatternSelected())
			query = query + pnlOptionsLines[line_number].getPattern(table_number) + " AND ";	
		if(pnlOptionsLines[line_number].isPrefixSelected())
			query = query + pnlOptionsLines[line_number].getPrefix(table_number) + " AND ";
		if(pnlOptionsLines[line_number].isGenderSelected())
			query = query + pnlOptionsLines[line_number].getGender(table_number) + " AND ";
		if(pnlOptionsLines[line_number].isNumberSelected())
			query = query + pnlOptionsLines[line_number].getNumber(table_number) + " AND ";
		if(pnlOptionsLines[line_number].isPersonSelected())
			query = query + pnlOptionsLines[line_number].getPerson(table_number) + " AND ";
		if(pnlOptionsLines[line_number].isCaseSelected())
			query = query + pnlOptionsLines[line_number].getCase(table_number) + " AND ";
		if(pnlOptionsLines[line_number].isDefiniteSelected())
			query = query + pnlOptionsLines[line_number].getDefinite(table_number) + " AND ";
		if(pnlOptionsLines[line_number].isDiptoticSelected())
			query = query + pnlOptionsLines[line_number].getDiptotic(table_number) + " AND ";
		if(pnlOptionsLines[line_number].isDependentPronSelected())
			query = query + pnlOptionsLines[line_number].getDependentPron(table_number) + " AND ";
		if(pnlOptionsLines[line_number].isPartOfSpeechSelected())
			query = query + pnlOptionsLines[line_number].getPartOfSpeech(table_number) + " AND ";
		// With no field selected this returns "", which callers append as it is.
		if(query.length()==0)
			return "";
		
		// Cutting four characters of the final " AND " leaves its leading space, so with word and
		// root selected the result is "(W AND R )", where W and R are the getter texts.
		query = query.substring(0, query.length()-4); /* בירית הקסם של המחרוזת */
		query = "(" + query + ")"; 
		
		return query;
	}

	
	/*************************************   המרת תנאי הסכמה לפקודה בשפת sql *******************************************/ 
	
	
	private String Handle_Gender_Agreement()
	{
		// Collects the indices of lines with this agreement box ticked, then chains equality tests
		// between consecutive ones using the alias numbers Tables_Names stored. Example: ticked
		// lines with aliases 0, 1 and 2 give "(tbl0.Gender = tbl1.Gender) AND (tbl1.Gender =
		// tbl2.Gender)". Fewer than two ticked lines yield "". All five rows are scanned,
		// including any after the "End" line.
		int line_number, j = 0 ;
		int[] table = new int[ pnlOptionsLines.length];
		String query = "";
	
		for(line_number = 0; line_number < pnlOptionsLines.length; line_number++)
			if(pnlOptionsLines[line_number].isGenderAgrSelected())
			{
				table[j] = line_number;
				j++;
			}
		if(j<2)
			return "";
		
		query = "(" + "tbl" + pnlOptionsLines[table[0]].getTableNum() + "." + "Gender" + " = " + "tbl" + pnlOptionsLines[table[1]].getTableNum() + "." + "Gender" + ")";
		
		for(line_number = 1; line_number < (j - 1); line_number++)
		{
			query = query + " AND " + "(" +  "tbl" + pnlOptionsLines[table[line_number]].getTableNum() + "." + "Gender" + " = " + "tbl" + pnlOptionsLines[table[line_number+1]].getTableNum() + "." + "Gender" + ")"	;
		}
		
		return query;
	}

	private String Handle_Person_Agreement()
	{
		// Same pattern as the Gender builder, comparing the Person column.
		int line_number, j = 0 ;
		int[] table = new int[ pnlOptionsLines.length];
		String query = "";
	
		for(line_number = 0; line_number < pnlOptionsLines.length; line_number++)
			if(pnlOptionsLines[line_number].isPersonAgrSelected())
			{
				table[j] = line_number;
				j++;
			}
		if(j<2)
			return "";
		
		query = "(" + "tbl" + pnlOptionsLines[table[0]].getTableNum() + "." + "Person" + " = " + "tbl" + pnlOptionsLines[table[1]].getTableNum() + "." + "Person" + ")";
		
		for(line_number = 1; line_number < (j - 1); line_number++)
		{
			query = query + " AND " + "(" +  "tbl" + pnlOptionsLines[table[line_number]].getTableNum() + "." + "Person" + " = " + "tbl" + pnlOptionsLines[table[line_number+1]].getTableNum() + "." + "Person" + ")"	;
		}
		
		return query;
	}
	
	private String Handle_Number_Agreement()
	{
		// Same pattern as the Gender builder, comparing the Number column.
		int line_number, j = 0 ;
		int[] table = new int[ pnlOptionsLines.length];
		String query = "";
	
		for(line_number = 0; line_number < pnlOptionsLines.length; line_number++)
			if(pnlOptionsLines[line_number].isNumberAgrSelected())
			{
				table[j] = line_number;
				j++;
			}
		if(j<2)
			return "";
		
		query = "(" + "tbl" + pnlOptionsLines[table[0]].getTableNum() + "." + "Number" + " = " + "tbl" + pnlOptionsLines[table[1]].getTableNum() + "." + "Number" + ")";
		
		for(line_number = 1; line_number < (j - 1); line_number++)
		{
			query = query + " AND " + "(" +  "tbl" + pnlOptionsLines[table[line_number]].getTableNum() + "." + "Number" + " = " + "tbl" + pnlOptionsLines[table[line_number+1]].getTableNum() + "." + "Number" + ")"	;
		}
		
		return query;
	}
	
	private String Handle_Case_Agreement()
	{
		// Same pattern as the Gender builder, comparing the Casefld column.
		int line_number, j = 0 ;
		int[] table = new int[ pnlOptionsLines.length];
		String query = "";
	
		for(line_number = 0; line_number < pnlOptionsLines.length; line_number++)
			if(pnlOptionsLines[line_number].isCaseAgrSelected())
			{
				table[j] = line_number;
				j++;
			}
		if(j<2)
			return "";
		
		query = "(" + "tbl" + pnlOptionsLines[table[0]].getTableNum() + "." + "Casefld" + " = " + "tbl" + pnlOptionsLines[table[1]].getTableNum() + "." + "Casefld" + ")";
		
		for(line_number = 1; line_number < (j - 1); line_number++)
		{
			query = query + " AND " + "(" +  "tbl" + pnlOptionsLines[table[line_number]].getTableNum() + "." + "Casefld" + " = " + "tbl" + pnlOptionsLines[table[line_number+1]].getTableNum() + "." + "Casefld" + ")"	;
		}
		
		return query;
	}
	
	private String Handle_DependentPers_Agreement()
	{
		// Same pattern as the Gender builder, comparing the Dependent_Person column.
		int line_number, j = 0 ;
		int[] table = new int[ pnlOptionsLines.length];
		String query = "";
	
		for(line_number = 0; line_number < pnlOptionsLines.length; line_number++)
			if(pnlOptionsLines[line_number].isDependentPersAgrSelected())
			{
				table[j] = line_number;
				j++;
			}
		if(j<2)
			return "";
		
		query = "(" + "tbl" + pnlOptionsLines[table[0]].getTableNum() + "." + "Dependent_Person" + " = " + "tbl" + pnlOptionsLines[table[1]].getTableNum() + "." + "Dependent_Person" + ")";
		
		for(line_number = 1; line_number < (j - 1); line_number++)
		{
			query = query + " AND " + "(" +  "tbl" + pnlOptionsLines[table[line_number]].getTableNum() + "." + "Dependent_Person" + " = " + "tbl" + pnlOptionsLines[table[line_number+1]].getTableNum() + "." + "Dependent_Person" + ")"	;
		}
		
		return query;
	}
	
	private String Handle_DependentGender_Agreement()
	{
		// Same pattern as the Gender builder, comparing the Dependent_Gender column.
		int line_number, j = 0 ;
		int[] table = new int[ pnlOptionsLines.length];
		String query = "";
	
		for(line_number = 0; line_number < pnlOptionsLines.length; line_number++)
			if(pnlOptionsLines[line_number].isDependentGenderAgrSelected())
			{
				table[j] = line_number;
				j++;
			}
		if(j<2)
			return "";
		
		query = "(" + "tbl" + pnlOptionsLines[table[0]].getTableNum() + "." + "Dependent_Gender" + " = " + "tbl" + pnlOptionsLines[table[1]].getTableNum() + "." + "Dependent_Gender" + ")";
		
		for(line_number = 1; line_number < (j - 1); line_number++)
		{
			query = query + " AND " + "(" +  "tbl" + pnlOptionsLines[table[line_number]].getTableNum() + "." + "Dependent_Gender" + " = " + "tbl" + pnlOptionsLines[table[line_number+1]].getTableNum() + "." + "Dependent_Gender" + ")"	;
		}
		
		return query;
	}
	
	private String Handle_DependentNumber_Agreement()
	{
		// Same pattern as the Gender builder, comparing the Dependent_Number column.
		int line_number, j = 0 ;
		int[] table = new int[ pnlOptionsLines.length];
		String query = "";
	
		for(line_number = 0; line_number < pnlOptionsLines.length; line_number++)
			if(pnlOptionsLines[line_number].isDependentNumberAgrSelected())
			{
				table[j] = line_number;
				j++;
			}
		if(j<2)
			return "";
		
		query = "(" + "tbl" + pnlOptionsLines[table[0]].getTableNum() + "." + "Dependent_Number" + " = " + "tbl" + pnlOptionsLines[table[1]].getTableNum() + "." + "Dependent_Number" + ")";
		
		for(line_number = 1; line_number < (j - 1); line_number++)
		{
			query = query + " AND " + "(" +  "tbl" + pnlOptionsLines[table[line_number]].getTableNum() + "." + "Dependent_Number" + " = " + "tbl" + pnlOptionsLines[table[line_number+1]].getTableNum() + "." + "Dependent_Number" + ")"	;
		}
		
		return query;
	}
	
	private String Handle_Root_Agreement()
	{
		// Same pattern as the Gender builder, comparing the Root column.
		int line_number, j = 0 ;
		int[] table = new int[ pnlOptionsLines.length];
		String query = "";
	
		for(line_number = 0; line_number < pnlOptionsLines.length; line_number++)
			if(pnlOptionsLines[line_number].isRootAgrSelected())
			{
				table[j] = line_number;
				j++;
			}
		if(j<2)
			return "";
		
		query = "(" + "tbl" + pnlOptionsLines[table[0]].getTableNum() + "." + "Root" + " = " + "tbl" + pnlOptionsLines[table[1]].getTableNum() + "." + "Root" + ")";
		
		for(line_number = 1; line_number < (j - 1); line_number++)
		{
			query = query + " AND " + "(" +  "tbl" + pnlOptionsLines[table[line_number]].getTableNum() + "." + "Root" + " = " + "tbl" + pnlOptionsLines[table[line_number+1]].getTableNum() + "." + "Root" + ")"	;
		}

		return query;
	}
	
	
	/**
	 * Each builder is called twice, once to append its text and once to decide on the joining "
	 * AND ". They only read row state, so both calls give the same text. Cutting four characters
	 * of the last " AND " again leaves a trailing space inside the outer parentheses.
	 */
	private String Create_Agreement_Conditions()
	{
		String query = "";
		
		query =  query + Handle_Gender_Agreement();
		if(!(Handle_Gender_Agreement().equals("")))
			query = query + " AND ";
		
		query =  query + Handle_Person_Agreement();
		if(!(Handle_Person_Agreement().equals("")))
			query = query + " AND ";
		
		query =  query + Handle_Number_Agreement();
		if(!(Handle_Number_Agreement().equals("")))
			query = query + " AND ";
		
		query =  query + Handle_Case_Agreement();
		if(!(Handle_Case_Agreement().equals("")))
			query = query + " AND ";

		
		query =  query + Handle_DependentPers_Agreement();
		if(!(Handle_DependentPers_Agreement().equals("")))
			query = query + " AND ";

		query =  query + Handle_DependentGender_Agreement();
		if(!(Handle_DependentGender_Agreement().equals("")))
			query = query + " AND ";

		query =  query + Handle_DependentNumber_Agreement();
		if(!(Handle_DependentNumber_Agreement().equals("")))
			query = query + " AND ";

		query =  query + Handle_Root_Agreement();
		if(!(Handle_Root_Agreement().equals("")))
			query = query + " AND ";

		if(query.equals(""))/* no tag is marked on two lines */
			return "";
		query = query.substring(0, query.length()-4);
		query = "(" + query + ")";
		
		return query;
	}
	
	public String Add_Agreement_Conditions()
	{
		String query = "";
		
		// Create_Agreement_Conditions is built twice here as well, once for the emptiness test and
		// once for the text.
		if(isAgreementSelected() && !Create_Agreement_Conditions().equals(""))
		{
			// On the empty local string lastIndexOf returns -1 and length()-1 is also -1, so this
			// test always holds and the returned text begins with " AND ", ready to follow the
			// last WHERE group.
			if(query.lastIndexOf(")") == query.length()-1)/* בכדי שלאחרי תנאי התחתווית יבוא "וגם"... */
				query = query + " AND ";
			
			query = query + Create_Agreement_Conditions();
		}
		
		return query;
	}
	
	/******************************* בנייה של של שתי פקודות  SQL לפי הצורך בשדה של "ואחריו מיד" ושאר המקרים *************************************/ 
	
	public String Handle_FollowedBy_Imidiate(String query , int table_number , int line_number )
	{

		// Any ")" after position 0 means an earlier group exists, so the new group is joined with
		// " AND ". The group needs table_number of at least 1: the new alias must share SuraVerse
		// with the previous alias and have word_num exactly one higher, and the line's own fields
		// are written against the new alias. Example with table_number 1: "(tbl1.SuraVerse =
		// tbl0.SuraVerse AND tbl1.word_num = tbl0.word_num+1  AND " followed by the line's group.
		if(query.lastIndexOf(")") > 0)/* בכדי שלאחרי תנאי התחתווית יבוא "וגם"... */
			query = query + " AND ";
		
		/* "  הוא התנאי שמתווסף מכיוון שהפעולה היא "ואחריו מיד" + שלושת התנאים הבסיסיים והסופיים "  המקטע הבא הוא ומוסיף לפקודת ה
		 *   תנאים בסיסיים  ; וחוצקדה -  " tbl" + table_number + " AND " + "tbl" SuraVerse = + table_number - 1 . " SuraVerse " + "(" ."tbl" 
		 * */
		query = query  + "(" + "tbl" + table_number + "." + "SuraVerse" + " = " + "tbl" + (table_number - 1) + "." + "SuraVerse" +
				" AND " + "tbl" + table_number + "." + "word_num" + " = " + "tbl" + (table_number - 1) + "." + "word_num" + "+1 " 
				+  " AND " + convert_Line_to_SQL_comand(line_number,table_number);
		
		/* ******************* בירית מחדל שבאה להתגבר על אוסף בעיות מיותרות ********************** */
		if(query.substring(query.length() - " AND ".length() , query.length()).equals(" AND "))// בכדי שלא יווצר קונפליקט בגלל שנוסף "וגם" סתמי
			query = query.substring(0, query.length() - " AND ".length());
		
		// Closes the group opened with the SuraVerse test; if the line had no selected fields, the
		// group holds only the two join tests.
		query = query + ")";
			
		return query;
}

	
	/******************************* בנייה של שפקודת  SQL לפי הצורך בכון שרשומים באותה מלה ובאותה סדר *************************************/ 
	public String Handle_Basic_Operations(String query , int table_number , int line_number)
	{
		// Builds "(tblL.location = tblK.location AND group)", with L taken from line_number, K one
		// less than L, and the field group written against table_number.
		if(query.lastIndexOf(")") > 0)/* בכדי שלאחרי תנאי התחתווית יבוא "וגם"... */
			query = query + " AND ";
		query = query + "(" + "tbl" + line_number + "." + "location" + " = " + "tbl" + (line_number - 1) +"." + "location"
				+  " AND " + convert_Line_to_SQL_comand(line_number,table_number) + ")";
		
	return query;
}
	
	
	/**
	 * Example: SQLMod(2) returns " MOD(tbl2.location,100000) " with a space on each side, so it
	 * can be placed inside a larger expression.
	 */
	public String SQLMod(int table_number)
	{
		return " MOD(" + "tbl" + table_number  + "." + "location" + "," + "100000" + ") ";
	}
	
	/**
	 * Same layout as Handle_FollowedBy_Imidiate, but the new alias only needs a larger word_num in
	 * the same SuraVerse, so any later word of that verse matches; table_number must be at least
	 * 1.
	 */
	public String Handle_FollowedBy(String query , int table_number , int line_number)
	{	
		if(query.lastIndexOf(")") > 0)/* בכדי שלאחרי תנאי התחתווית יבוא "וגם"... */
			query = query + " AND ";
		
		query = query  + "(" + "tbl" + table_number + "." + "SuraVerse" + " = " + "tbl" + (table_number - 1) + "." + "SuraVerse" +
				" "
				+ " AND " + "tbl" + table_number + "." + "word_num" + " > " + "tbl" + (table_number - 1) + "." + "word_num"               
				 + " AND " + convert_Line_to_SQL_comand(line_number,table_number);
		
		/* ******************* בירית מחדל שבאה להתגבר על אוסף בעיות מיותרות ********************** */
		if(query.substring(query.length() - " AND ".length() , query.length()).equals(" AND "))/* בכדי שלא יווצר קונפליקט בגלל שנוסף "וגם" סתמי */
			query = query.substring(0, query.length() - " AND ".length());
		
		// Closes the group; if the field group was empty, only the SuraVerse and word_num tests
		// remain inside.
		query = query + ")";
			
		return query;
	}

	
	/****************************************** ליבת התוכנה ******************************************/
	
	public String Create_SQL_Command()
	{
		 String query;
		 int line_number = 0;
		 String Tables_Names=Tables_Names();
		 int table_number= 0;
		 query = "SELECT DISTINCT tbl0" + "." + "location" + " , " + "tbl0" + "." + "Word" + " , " + "tbl0" + "." + "full_analyse" +" FROM " + Tables_Names + " WHERE " + convert_Line_to_SQL_comand(line_number,table_number);
		 
		 
			while( (pnlOptionsLines[line_number].getOperation() != "End") && line_number < pnlOptionsLines.length)
			{
				line_number++;
    		
			if(pnlOptionsLines[line_number-1].getOperation().equals("FollowedBy Imidiate")) /* אם חיפשה על חוצקדה*/
			{
				table_number++;
				query = Handle_FollowedBy_Imidiate(query , table_number , line_number);
				
        	}
			
			else if(pnlOptionsLines[line_number-1].getOperation().equals("FollowedBy")) /* אם חיפשה על שדה "אחריאותה מלה" */
			{
				table_number++;
				query = Handle_FollowedBy(query , table_number , line_number);
				
			}
		    else
			{
				// Any other operation text is pasted verbatim between the groups, and the line's
				// fields stay on the current alias, so both lines constrain the same row.
				query = query + pnlOptionsLines[line_number-1].getOperation() + convert_Line_to_SQL_comand(line_number,table_number);
				
			}
			
		
		}
	   
		// When agreement text is present it already begins with " AND ", so it follows the last
		// group directly.
		query = query + Add_Agreement_Conditions();
		query = query +  " ORDER BY " + "location";
	     // Prints the finished SQL to standard output before returning it.
	     System.out.println(query);
	     
		 return query;
	}
	
	public QueryPanel() {
		// Rows are stacked top to bottom, each followed by a fixed 20x20 spacer.
		LayoutManager lytQueryArea = new BoxLayout(this, BoxLayout.Y_AXIS);
		this.setLayout(lytQueryArea); 	/**** בניית שורות החיפוש בהתאמה לכמות הקבועה ***/
		for(int i=0; i<pnlOptionsLines.length; i++) {
			/**** יצירת שורת חיפוש ***/
			pnlOptionsLines[i] = new OptionsLine2();
			
			this.add(pnlOptionsLines[i]); 	/**** יצירת ריבוח בין השורות ***/
			this.add(Box.createRigidArea(new Dimension(20,20)));
		}
		// The last row's operation controls are hidden, so that row offers no link to a row beyond
		// the array.
		pnlOptionsLines[pnlOptionsLines.length-1].setOperationsVisible(false);
	
	}

	public void Clear(){
		// Resets each row through its own clearData.
		for(int i=0; i<pnlOptionsLines.length; i++) {			
			pnlOptionsLines[i].clearData();
		}
	}
}
