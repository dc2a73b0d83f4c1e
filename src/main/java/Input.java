/*
 * Reads text three ways: token by token from standard input or a file, as a whole class-path
 * resource, or as a whole file's bytes. Each instance runs a StreamTokenizer over itself. isEof
 * tests the type of the token the last readString consumed. LoadFile and ReadText open their own
 * streams and never touch the tokenizer.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StreamTokenizer;

public class Input extends BufferedReader
{
   StreamTokenizer tokens_in =null;

   public Input()
     {
       super(new InputStreamReader(System.in));
       tokens_in = new StreamTokenizer(this);
     }
   public Input(String file_name)
          throws FileNotFoundException
     {
       super(new FileReader(file_name));
       tokens_in = new StreamTokenizer(this);
     }

   /**
    * Closing depends on finalisation, which the JVM may run late or not at all.
    */
   public void finalize() throws IOException
     {
       close();	
     }
   public String readString()
          throws IOException
     {
       tokens_in.nextToken();
       // sval is null when the token was a number or the end of input.
       return tokens_in.sval;
     }
   public boolean isEof()
     {
       if (tokens_in.ttype==StreamTokenizer.TT_EOF)
       return true;
       return false;
      }
       //Read a text resource from the class path
public String LoadFile(String file_name,boolean SPACE)throws FileNotFoundException , IOException , NullPointerException 
{

    StringBuffer strBuff = new StringBuffer();
    // The name is resolved relative to this class's package unless it starts with /.
    InputStream stream = getClass().getResourceAsStream( file_name );
    BufferedReader in = new BufferedReader(new InputStreamReader(stream));
    String next_line;
       while((next_line=in.readLine())!=null)
       {
           strBuff.append(next_line);
           // With SPACE false, lines ab and cd join as abcd.
           if(SPACE)
               strBuff.append("\n");
       }
                                              
    in.close();
    return strBuff.toString();
}
       //Read Text File
public static String ReadText (String file_name)
      {
         File f = new File(file_name);
         // The buffer is sized from the file's length before opening; a missing file has length 0,
         // so after the printed message an empty string is returned.
         byte buf[] = new byte[(int)f.length()];
         String result;
 
         // read file
         try (InputStream in = new FileInputStream(f))
         {
            in.read(buf);
         }
         catch(FileNotFoundException e)
         {
            System.out.println(">>> File Not Found");
         }
         catch(IOException e)
         {
            System.out.println(">>>IO Exception");
         }

      // convert to string
      result =new String(buf);
      return result;
      }
}
