/*
 * Writes a whole string to an output stream in one call, encoding it with a charset that defaults
 * to UTF-8 and can be changed before writing; each write closes the stream, so an instance serves
 * one write.
 */
package br.zul.jtxtfile;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class JTxtFileFastWriter {

	private final OutputStream outputStream;
	private Charset charset;
	
	
	public JTxtFileFastWriter(OutputStream outputStream) {
		super();
		this.outputStream = outputStream;
		this.charset = StandardCharsets.UTF_8;
	}
	
	public JTxtFileFastWriter(String fileFullPath, boolean append) throws FileNotFoundException  {
		this(new File(fileFullPath), append);
	}

	public JTxtFileFastWriter(File file, boolean append)  throws FileNotFoundException {
		this(new FileOutputStream(file, append));
	}
	
	/**
	 * Writes the whole content and closes the underlying stream afterwards.
	 */
	public void writeAll(String content) throws IOException {
		
		// Closing the writer flushes the encoded bytes; the finally block also closes the stream
		// directly, even if the writer cannot be created.
		try (var sw = new OutputStreamWriter(this.outputStream, this.charset);){
			sw.write(content);
		}finally {
			this.close();
		}
		
		
	}
	
	
	public void close()  {
		try {
			// Close failures are ignored, so this method declares no checked exception.
			this.outputStream.close();
		}catch (IOException e) {}
		
	}
	
	public Charset getCharset() {
		return charset;
	}
	
	/**
	 * Returns this for chaining; call it before writeAll for the charset to apply.
	 */
	public JTxtFileFastWriter setCharset(Charset charset) {
		this.charset = charset;
		return this;
	}
	

}
