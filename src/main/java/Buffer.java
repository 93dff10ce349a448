import java.io.IOException;
import java.io.Reader;

/**
 * Lector de lineas sobre un Reader, ya que CLDC no tiene BufferedReader. readLine devuelve la
 * linea sin el salto, o null al final.
 */
public class Buffer
{
	private Reader lector;

	public Buffer(Reader lector)
	{
		this.lector=lector;
	}

	public String readLine() throws IOException
	{
		// Reading the first character up front lets an exhausted reader give null while an empty
		// line gives "".
		int c=lector.read();
		if(c==-1)
		{
			return null;
		}
		StringBuffer linea=new StringBuffer();
		while(c!=-1&&c!='\n')
		{
			// Dropping \r makes CRLF lines read the same as LF lines.
			if(c!='\r')
			{
				linea.append((char)c);
			}
			c=lector.read();
		}
		return linea.toString();
	}
}
