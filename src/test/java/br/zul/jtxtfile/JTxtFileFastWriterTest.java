/*
 * Checks that JTxtFileFastWriter encodes text as UTF-8 unless setCharset picks another charset,
 * replaces or appends to a file by its boolean flag, and closes the stream it writes to, even when
 * writing throws.
 */
package br.zul.jtxtfile;

import static org.junit.Assert.*;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class JTxtFileFastWriterTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void writesUtf8ToStreamAndClosesIt() throws IOException {
		var out = new ByteArrayOutputStream() {
			boolean closed;
			public void close() {
				closed = true;
			}
		};
		new JTxtFileFastWriter(out).writeAll("olá");
		// "á" encodes to the two UTF-8 bytes 0xC3 0xA1, so three characters give four bytes.
		assertArrayEquals(new byte[] {'o', 'l', (byte)0xC3, (byte)0xA1}, out.toByteArray());
		assertTrue(out.closed);
	}

	@Test
	public void replacesThenAppendsToFile() throws IOException {
		var file = tmp.newFile();
		Files.writeString(file.toPath(), "old");
		new JTxtFileFastWriter(file.getPath(), false).writeAll("a");
		// The false flag replaced "old" with "a", and true keeps it and appends "b".
		new JTxtFileFastWriter(file, true).writeAll("b");
		assertEquals("ab", Files.readString(file.toPath()));
	}

	@Test
	public void writesInChosenCharset() throws IOException {
		var out = new ByteArrayOutputStream();
		new JTxtFileFastWriter(out).setCharset(StandardCharsets.ISO_8859_1).writeAll("olá");
		// ISO-8859-1 encodes "á" as the single byte 0xE1.
		assertArrayEquals(new byte[] {'o', 'l', (byte)0xE1}, out.toByteArray());
	}

	@Test
	public void closesStreamWhenWriteFails() {
		var out = new OutputStream() {
			boolean closed;
			public void write(int b) throws IOException {
				// Every byte write fails, so writeAll must rethrow and still call close.
				throw new IOException();
			}
			public void close() {
				closed = true;
			}
		};
		assertThrows(IOException.class, () -> new JTxtFileFastWriter(out).writeAll("a"));
		assertTrue(out.closed);
	}

}
