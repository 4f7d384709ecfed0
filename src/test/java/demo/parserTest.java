/*
 * Runs parser.main with System.out swapped for a UTF-8 buffer, and expects exactly three printed
 * lines of top-level texts.
 */
package demo;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class parserTest {

	@Test
	public void printsTheTopLevelTexts() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes, true, "UTF-8"));
		try{
			parser.main(new String[0]);
		}
		finally{
			// Restored in finally, so a throwing main does not leave later output captured.
			System.setOut(out);
		}
		// Carriage returns are dropped, so the check also passes where println ends lines with
		// \r\n.
		assertEquals("To Do\nGrocery List\nRemodel Project\n", bytes.toString("UTF-8").replace("\r", ""));
	}
}
