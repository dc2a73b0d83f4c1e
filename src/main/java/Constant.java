/*
 * Holds the program's fixed vocabulary and loads its database connection settings. Static strings
 * give field names, padded operator fragments and morphological tag values. The _VALUE variants
 * wrap tag text in double quotes through Put_Commas so it can be dropped into query text as a
 * literal. Constructing an instance reads a class-path resource through Input.LoadFile and slices
 * it into the five final connection fields, aborting with IllegalStateException if the resource
 * cannot be read. Each instance also owns empty Vector lists exposed by getters, plus helpers that
 * fill a Vector from an Enumeration or from a tokenised file.
 */
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JOptionPane;

/**
 * Most members are static; an instance is needed only for the connection fields, the Vector lists
 * and the two private helpers.
 */
public class Constant
{
/*******************************************************************************
* application's informations
********************************************************************************/
    	public static final String MAIN_HEADER = "The Tagged Qur'an";
        public static final int FONT_HEADER_SIZE = 24;
        public static final int FONT_LIST_HEADER_SIZE = 20;
        public static final String QORAAN_FILE_NAME = "qoraan_1.txt" ;
        public static final String PROPERTIES_FILE_NAME = "SqlProp.txt" ;
        public static final int FONT_HEADER_BASES_SIZE = 26;
        public static final int FONT_LABELS_BASES_SIZE = 18;        
        /**
         * QoraanServlets sizes its location array with this, so it caps how many result locations
         * one request can carry.
         */
        public static final int MAX_RESULTS_NUM = 80000 ;
        public static final int X_SPACE_1LN          = 35  ;
        public static final int Y_SPACE_2LN          = 35  ;
        
        public static final int WORD_MAX_HEIGHT  = 35   ;
        public static final int BASE_MAX_HEIGHT  = 35   ;
        public static final int ROOT_MAX_HEIGHT  = 35   ;
        
        /**
         * Display-mode codes compared as ints; NOT_VISIBLE is negative, so it cannot collide with
         * the non-negative modes.
         */
        public static final int       SHOW_ALL      = 0 ;
        public static final int       SHOW_QUERIES  = 1 ;
        public static final int       SHOW_RESULT   = 2 ;
        public static final int       NOT_VISIBLE   = -2;

        /**
         * Field names for query text; joined with a padded operator and a quoted value, GENDER +
         * EQUAL + MASCULINE_VALUE gives Gender = "Masc".
         */
        public static final String    WORD          = "Word" ; //word
        public static final String    BASE          = "Base" ; //Lexicon
        public static final String    PATTERN       = "Pattern" ;
        public static final String    ROOT          = "Root" ; //root
        public static final String    GENDER        = "Gender" ;//gender
        public static final String    NUMBER        = "Number" ;//number
        public static final String    PERSON        = "Person" ;//person
        public static final String    ASPECT        = "Aspect" ;//Aspect - mood
        public static final String    WORD_TYPE     = "Type" ;//type - part of speech
        /**
         * Here the stored text differs from the constant's name (Casefld, Mortality), so search
         * the code for the constant rather than for its text.
         */
        public static final String    CASE          = "Casefld" ;
        public static final String    ENERGICUSFLD  = "Mortality" ;
        public static final String    ACTPASS       = "ActPass" ;//verb Material

        public static final String    MOOD          = "Mood" ;
        public static final String    DEFINITIE     = "Definite" ;
        /**
         * Holds the same text as the DIPTOTIC tag value, one serving as a field name and the other
         * as a value.
         */
        public static final String    CASE_MARK     = "Diptotic" ;

        public static final String    DEPENDENT_PRON       = "Dependent_Pron" ;
        public static final String    DEPENDENT_GENDER     = "Dependent_Gender" ;
        public static final String    DEPENDENT_NUMBER     = "Dependent_Number" ;
        public static final String    DEPENDENT_PERSON     = "Dependent_Person" ;
        public static final String    STEM     = "Stem" ;
		public static final String    PART_OF_SPEECH     = "Part_Of_Speech" ;
		public static final String    SUBCATEGORY     = "SubCategory" ;
		public static final String    SEMANTICS     = "Semantic" ;
		public static final String    SEMANTICS2     = "Semantic2" ;
        
        public static final String    LOCATION      = "location" ;
        public static final String    ANALYSE       = "Analyse" ;
         
		/**
		 * Each of the three prefix slots has a text field plus part-of-speech and semantic fields
		 * that share its numeric suffix.
		 */
		public static final String SURAVERSE        = "SuraVerse"          ;              	         
		public static final String WORD_NUM         = "word_num"           ;              	         
		public static final String FULL_ANALYSE     = "full_analyse"       ;              	         
		public static final String PREFIX1          = "prefix1"            ;              	         
		public static final String PREFIX1_PART_OF_SPEECH         = "prefix1_part_of_speech"            ;              	         
		public static final String PREFIX1_SEMANTICS         = "prefix1_semantic"            ;              	         
		public static final String PREFIX2          = "prefix2"            ;              	         
		public static final String PREFIX2_PART_OF_SPEECH         = "prefix2_part_of_speech"            ;              	         
		public static final String PREFIX2_SEMANTICS         = "prefix2_semantic"            ;              	         
		public static final String PREFIX3          = "prefix3"            ;              	         
		public static final String PREFIX3_PART_OF_SPEECH         = "prefix3_part_of_speech"            ;              	         
		public static final String PREFIX3_SEMANTICS         = "prefix3_semantic"            ;              	         
        
/**
 * These operators carry their own surrounding spaces, so pieces can be concatenated without extra
 * padding; AND and OR hold the same text as AND_OP and OR_OP.
 */
public static final String    NOT_EQUAL     = " != " ;
public static final String    EQUAL         = " = " ;

public static final String    AND           = " AND " ;
public static final String    OR            = " OR " ;
public static final String    GREATER       = " > " ;
public static final String    LOWER         = " < " ;

/****************************************************************************
* QoraAn Tags
*****************************************************************************/
public static final String MASCULINE     = "Masc"  ;
/**
 * Raw tag text; the matching _VALUE constants further down add the double quotes.
 */
public static final String FEMININE      = "Fem"   ;
public static final String PERSON1       = "1P"    ;
public static final String PERSON2       = "2P"    ;
public static final String PERSON3       = "3P"    ;
public static final String SG            = "Sg"    ;
public static final String PL            = "Pl"    ;
public static final String DUAL          = "Dual"    ; 
public static final String BROKEN_PL     = "BrokenPl";

public static final String NOM           = "Nom"  ;
public static final String GEN           = "Gen"  ;
public static final String ACC           = "Acc"  ;
 
public static final String RECTUS       = "Rectus" ;
public static final String OBLIQUUS     = "Obliquus";
public static final String DEF           = "Def"  ;
public static final String TANWIIN       = "Tanwiin" ;
 
public static final String YES           = "Yes"   ;
public static final String NO            = "No"  ;

public static final String DIPTOTIC      = "Diptotic";
public static final String TRIPTOTIC     = "Triptotic";
public static final String SEMI_FROZEN   = "SemiFrozen";
public static final String FROZEN        = "Frozen";
public static final String FROZEN_LESS   = "FrozenLess";
 
/**
 * Dependent flags are the strings 1 and 0, not ints, so compare them with equals.
 */
public static final String DEPENDENT_YES           = "1"  ;
public static final String DEPENDENT_NO            = "0"  ;


//part of speech
public static final String NOUN           = "Noun"  ;
public static final String VERB           = "Verb"  ;
public static final String PRON           = "Pronoun"  ;
public static final String PREP           = "Particles"  ;
public static final String PROPER_NAME    = "ProperName"  ;  // name
public static final String COLOR           = "Color"  ;
public static final String ELATIVE           = "Elative"  ;
public static final String PHYSICAL_DEFECT   = "PhysicalDefect"  ;
public static final String COLLECTIVE        = "Collective"  ;
public static final String NUMERAL           = "Numeral"  ;

//other
public static final String INDEPENDENT           = "Independent"  ;
public static final String DEMONSTRATIVE_NEAR    = "DemonstrativeNear"  ;
public static final String DEMONSTRATIVE_REMOTE  = "DemonstrativeRemote"  ;
public static final String RELATIVE              = "Relative"  ;
public static final String INTERROGATIVE         = "Interrogative"  ;
public static final String ADDRESS               = "Address"  ;
public static final String HUMAN                 = "Human"  ;
public static final String NO_HUMAN              = "NonHuman"  ;
public static final String NEGATIVE              = "Negative"  ;
public static final String CONJUNCTION           = "Conjunction"  ;
public static final String AFFIRMATIVE           = "Affirmative"  ;
public static final String CONDITION             = "Condition"  ;
public static final String VOCATIVE              = "Vocative"  ;
public static final String ATM                   = "ATM"  ;
public static final String ADVERB                = "Adverb"  ;

public static final String ENERGICUS         = "Energicus"  ;
public static final String NONENERGICUS      = "NonEnergicus"  ;


//Aspect - mood

public static final String ACTIVE        = "Act"  ; //active
public static final String PASSIVE       = "Pass"  ; //passive
public static final String JUSSIVE       = "Jussive"  ; //Jussive
public static final String INDIC         = "Indic"  ; //indicative
public static final String SUBJ          = "Subj"  ; //subjective
public static final String PERFECT       = "Perf"  ; //perfect
public static final String IMPERFECT     = "Imp"  ; //imperfet
public static final String IMPERATIVE    = "Imperative"  ; //Imperative
public static final String ACTPART        = "ActPart"  ; //active participle
public static final String PASSPART       = "PassPart"  ; //passive participle
public static final String NOMENACTION    = "NomenAction"  ; //nomen action


/**
 * Every _AGR marker except ROOT_AGR holds X, so they cannot be told apart by value; ROOT_AGR holds
 * the same text as ROOT.
 */
public static final String PERSON_AGR                 =  "X"  ; //agree in all forms in person
public static final String GENDER_AGR                 =  "X"  ; //agree in all forms in gender
public static final String NUMBER_AGR                 =  "X"  ; //agree in all forms in number
public static final String CASE_AGR                   =  "X"  ; //agree in all forms in case
public static final String DEPENDENT_PERSON_AGR   =  "X"  ; //agree in all forms in Dependent_person
public static final String DEPENDENT_NUMBER_AGR   =  "X"  ; //agree in all forms in Dependent_number
public static final String DEPENDENT_GENDER_AGR   =  "X"  ; //agree in all forms in Dependent_gender
public static final String ROOT_AGR               =  "Root"  ; //agree in all forms in root
/*******************************************************************************
* add Commas
*********************************************************************************/
public static final String COMMAS = "\"";
/**
 * Wraps a tag in double quotes, so Masc becomes "Masc"; COMMAS is a compile-time constant, so it
 * is already set when the static initialisers below call this.
 */
private static String Put_Commas (String tag)
{
return COMMAS + tag + COMMAS;
}

/*******************************************************************************
* QoraAn Tags AFTER ADD COMMAS TO THEM!!
*******************************************************************************/
public static final String MASCULINE_VALUE     = Put_Commas(MASCULINE)  ;
public static final String FEMININE_VALUE      = Put_Commas(FEMININE)   ;
/**
 * Has no raw counterpart; the combined Masc/Fem text exists only in quoted form.
 */
public static final String MASC_FEM_VALUE      = Put_Commas("Masc/Fem") ;
public static final String PERSON1_VALUE       = Put_Commas(PERSON1)    ;
public static final String PERSON2_VALUE       = Put_Commas(PERSON2)    ;
public static final String PERSON3_VALUE       = Put_Commas(PERSON3)    ;
public static final String SG_VALUE            = Put_Commas(SG)    ;
public static final String PL_VALUE            = Put_Commas(PL)    ;
public static final String DUAL_VALUE          = Put_Commas(DUAL)    ; 
public static final String BROKEN_PL_VALUE     = Put_Commas(BROKEN_PL);

public static final String NOM_VALUE           = Put_Commas(NOM)  ;
public static final String GEN_VALUE           = Put_Commas(GEN)  ;
public static final String ACC_VALUE           = Put_Commas(ACC)  ;
 
public static final String RECTUS_VALUE       = Put_Commas(RECTUS) ;
public static final String OBLIQUUS_VALUE     = Put_Commas(OBLIQUUS);
public static final String DEF_VALUE           = Put_Commas(DEF)  ;
public static final String TANWIIN_VALUE       = Put_Commas(TANWIIN) ;
 
public static final String YES_VALUE           = Put_Commas(YES)   ;
public static final String NO_VALUE            = Put_Commas(NO)  ;
		   				
public static final String DIPTOTIC_VALUE     = Put_Commas(DIPTOTIC);
public static final String TRIPTOTIC_VALUE    = Put_Commas(TRIPTOTIC);
public static final String SEMI_FROZEN_VALUE  = Put_Commas(SEMI_FROZEN);
public static final String FROZEN_VALUE       = Put_Commas(FROZEN);
public static final String FROZEN_LESS_VALUE  = Put_Commas(FROZEN_LESS);

public static final String DEPENDENT_YES_VALUE           = Put_Commas(DEPENDENT_YES)  ;
public static final String DEPENDENT_NO_VALUE            = Put_Commas(DEPENDENT_NO)  ;

//part of speech
public static final String NOUN_VALUE          = Put_Commas("Noun")  ;
public static final String VERB_VALUE          = Put_Commas("Verb")  ;
public static final String PRON_VALUE          = Put_Commas("Pron")  ;
public static final String PREP_VALUE          = Put_Commas("Particle")  ;
public static final String PROPER_NAME_VALUE    = Put_Commas("ProperName")  ;
public static final String COLOR_VALUE         = Put_Commas("Color")  ;
public static final String ELATIVE_VALUE       = Put_Commas("Elative")  ;
public static final String PHYSICAL_DEFECT_VALUE       = Put_Commas("PhysicalDefect")  ;
public static final String COLLECTIVE_VALUE       = Put_Commas("Collective")  ;
public static final String NUMERAL_VALUE       = Put_Commas("Numeral")  ;
/**
 * Has no raw constant.
 */
public static final String ADJECTIVE_VALUE       = Put_Commas("Adjective")  ;

//other
public static final String INDEPENDENT_VALUE           = Put_Commas(INDEPENDENT)  ;
public static final String DEMONSTRATIVE_NEAR_VALUE    = Put_Commas(DEMONSTRATIVE_NEAR)  ;
public static final String DEMONSTRATIVE_REMOTE_VALUE  = Put_Commas(DEMONSTRATIVE_REMOTE)  ;
public static final String RELATIVE_VALUE              = Put_Commas(RELATIVE)  ;
public static final String INTERROGATIVE_VALUE         = Put_Commas(INTERROGATIVE)  ;
public static final String ADDRESS_VALUE               = Put_Commas(ADDRESS)  ;
public static final String HUMAN_VALUE                 = Put_Commas(HUMAN)  ;
public static final String NO_HUMAN_VALUE              = Put_Commas(NO_HUMAN)  ;
public static final String NEGATIVE_VALUE              = Put_Commas(NEGATIVE)  ;
public static final String CONJUNCTION_VALUE           = Put_Commas(CONJUNCTION)  ;
public static final String AFFIRMATIVE_VALUE           = Put_Commas(AFFIRMATIVE)  ;
public static final String CONDITION_VALUE             = Put_Commas(CONDITION)  ;
public static final String VOCATIVE_VALUE              = Put_Commas(VOCATIVE)  ;
public static final String ATM_VALUE                   = Put_Commas(ATM)  ;
public static final String ADVERB_VALUE                = Put_Commas(ADVERB)  ;

public static final String ENERGICUS_VALUE         = Put_Commas(ENERGICUS)  ;
public static final String NONENERGICUS_VALUE      = Put_Commas(NONENERGICUS)  ;


//Aspect - mood

public static final String ACTIVE_VALUE        = Put_Commas(ACTIVE)  ; //active
public static final String PASSIVE_VALUE       = Put_Commas(PASSIVE)  ; //passive
public static final String JUSSIVE_VALUE       = Put_Commas(JUSSIVE)  ; //Jussive
public static final String INDIC_VALUE         = Put_Commas(INDIC)  ; //indicative
public static final String SUBJ_VALUE          = Put_Commas(SUBJ)  ; //subjective
public static final String PERFECT_VALUE       = Put_Commas(PERFECT)  ; //perfect
public static final String IMPERFECT_VALUE     = Put_Commas(IMPERFECT)  ; //imperfet
public static final String IMPERATIVE_VALUE    = Put_Commas(IMPERATIVE)  ; //Imperative
public static final String ACTPART_VALUE       = Put_Commas(ACTPART)  ; //active participle
/**
 * NOMENACTION has no quoted counterpart in this list.
 */
public static final String PASSPART_VALUE      = Put_Commas(PASSPART)  ; //passive participle

/*******************************************************************************
* another Constants
********************************************************************************/
public final static String END_OP                  = "End"  ;
public final static String AND_OP                  = " AND "  ;
public final static String OR_OP                   = " OR "  ;
public final static String FOLLOWEDBY_IMIDIATE_OP  = "FollowedBy Imidiate";
public final static String FOLLOWEDBY_OP           = "FollowedBy"  ;
public final static String ERROR                   = "Error"  ;

/**
 * Set once by the constructor from the properties resource, in the order they appear there.
 */
public final String URL;
public final String DRIVER;
public final String USER;
public final String PASSWD;
public final String SERVLET_DIRECTORY;

/**
 * The table name and the alias it takes in query text.
 */
public static final String TABLE = "qortbl2";
public static final String TABLE_ALIAS = "tbl";

/**
 * Labels for the clipboard editing commands.
 */
public static final String CUT         = "Cut";
public static final String COPY        = "Copy";
public static final String PASTE       = "Paste";
public static final String SELECT_ALL  = "Select All";

/*******************************************************************************
* class constructor - reads the connection properties
* (each value starts after '*' and ends at ';')
********************************************************************************/
public Constant(String file_name)
{
	// temploc1 starts at 1, so the first value is assumed to begin right after a one-character
	// marker at index 0.
	int temploc1=1,temploc2=0;
        Input file_reader = null ;
        String SqlProp = null ;
	try
        {
            // The no-argument Input wraps System.in, which LoadFile never reads; the object only
            // serves to call LoadFile.
            file_reader = new Input();
            // The name is a class-path resource, not a file path. false joins lines with no
            // separator, so a value may span line breaks, and trim drops leading whitespace so
            // that the marker sits at index 0.
            SqlProp = file_reader.LoadFile(file_name, false).trim();
        }
        catch(java.io.FileNotFoundException e)
 	{
         			// Each handler shows a modal error dialog and leaves SqlProp null, so the
         			// check below then ends construction.
         			JOptionPane.showMessageDialog(null,"Can't open the file "+ file_name + "\n"+e.getMessage() , "alert", JOptionPane.ERROR_MESSAGE);
        }
        catch(java.io.IOException e)
		{
            		JOptionPane.showMessageDialog(null,"Can't open the file "+ file_name + "\n"+e.getMessage() , "alert", JOptionPane.ERROR_MESSAGE);
        }
        catch(NullPointerException e)
        {
    		// A missing resource makes getResourceAsStream return null, which reaches here as a
    		// NullPointerException from the reader.
    		JOptionPane.showMessageDialog(null,"Can't open the file "+ file_name + "\n"+e.getMessage() , "alert", JOptionPane.ERROR_MESSAGE);
        }
        // without its settings the program cannot go on
        if(SqlProp == null)
            throw new IllegalStateException("Can't open the file " + file_name);
       	// For *a;*b;*c;*d;*e; the first ';' is at 2, so URL is substring(1,2), which is a. The '*'
       	// search from 1 then finds index 3, so DRIVER runs from 4 to the ';' at 5 and is b; the
       	// same steps give c, d and e.
       	temploc2 = SqlProp.indexOf(";") ;
        	URL 	 = SqlProp.substring(temploc1,temploc2);
       	// The '*' search starts inside the previous value, so a '*' within that value is taken as
       	// the next marker. A missing '*' gives -1+1 and restarts at 0, and a missing ';' makes
       	// substring throw StringIndexOutOfBoundsException.
       	temploc1 = SqlProp.indexOf("*",temploc1)+1;
        	temploc2 = SqlProp.indexOf(";",temploc1);
        	DRIVER         = SqlProp.substring(temploc1,temploc2);
        
       	temploc1 = SqlProp.indexOf("*",temploc1)+1 ;
        	temploc2 = SqlProp.indexOf(";",temploc1);
        	USER           = SqlProp.substring(temploc1,temploc2);
        
        	temploc1 = SqlProp.indexOf("*",temploc1)+1 ;
        	temploc2 = SqlProp.indexOf(";",temploc1);
        	PASSWD         = SqlProp.substring(temploc1,temploc2);
        
        	temploc1 = SqlProp.indexOf("*",temploc1)+1 ;
        	temploc2 = SqlProp.indexOf(";",temploc1);
        	// Anything after the fifth value's ';' is ignored.
        	SERVLET_DIRECTORY  = SqlProp.substring(temploc1,temploc2);
	}
/**
 * Field initialisers run before the constructor body despite their position, so these lists exist,
 * empty, before any getter can be called.
 */
private Vector 	vecGender       =  new Vector () ;
private Vector 	vecNumber       =  new Vector () ;
private Vector 	vecStem         =  new Vector () ;
private Vector 	vecAspect       =  new Vector () ;
private Vector 	vecPers         =  new Vector () ;
private Vector 	vecWordType     =  new Vector () ;
private Vector 	vecCase         =  new Vector () ;
private Vector 	vecEnergicus    =  new Vector () ;
private Vector 	vecDefinit      =  new Vector () ;
private Vector 	vecDiptotic     =  new Vector () ;
private Vector 	vecOperation    =  new Vector () ;

/**************************************************************************************************
* getFunctions
***************************************************************************************************/
public Vector getGenderVector   ()     {return vecGender ;}
public Vector getNumberVector   ()     {return vecNumber ;}
public Vector getStemVector     ()     {return vecStem   ;}
public Vector getAspectVector   ()     {return vecAspect ;}
public Vector getPersVector     ()     {return vecPers   ;}
public Vector getWordTypeVector ()     {return vecWordType ;}
public Vector getCaseVector     ()     {return vecCase   ;}
public Vector getEnergicusVector()     {return vecEnergicus   ;}
public Vector getDefinitVector  ()     {return vecDefinit   ;}
public Vector getDiptoticVector ()     {return vecDiptotic   ;}
public Vector getOperationVector()     {return vecOperation  ;}

/**
 * Copies elements until until_tag appears. With A, B, End, C and until_tag End it adds A and B and
 * leaves the enumeration at C; if until_tag never appears, every remaining element is copied.
 */
private void ElementsToVector(Enumeration enumeration , Vector vecDest,String until_tag)
{
	String tag;
	boolean endLoop = false;
	while(enumeration.hasMoreElements() && endLoop == false)
	{
		// String.valueOf turns a null element into the text null rather than throwing.
		tag  = String.valueOf(enumeration.nextElement());
		if(tag.equals(until_tag))
		{
			endLoop = true;
			// endLoop fails the while test and continue skips the add, so the marker is consumed
			// but never stored.
			continue;
		}
		vecDest.addElement(tag);
	}	
}
	
/**************************************************************************************************
* Read from FILE
***************************************************************************************************/
private Vector ReadFromFile(String file_name )
        {
        Vector tagsList = new Vector();
        try
           {
              // Input(file_name) opens a file-system path, unlike LoadFile's class-path lookup.
              Input tagsReader = new Input( file_name );
              // isEof reports the type of the last token read, so the loop exits only after a read
              // has reached the end.
              while ( !tagsReader.isEof())
                  tagsList.add( tagsReader.readString());
              return tagsList;
           }
           catch(java.io.FileNotFoundException fe)
           {
               System.out.println("File " + file_name + " not found");
               // A missing or unreadable file ends the whole process with status 1 instead of
               // returning to the caller.
               System.exit(1);
           }
           catch(java.io.IOException fioe)
           {
                   System.out.println("IO Exception");
                   System.exit(1);
           }

   return tagsList;
   }
} // end of Constant
