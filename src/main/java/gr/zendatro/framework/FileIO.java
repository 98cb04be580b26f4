/*
 * File access contract over three stores: bundled assets can only be read, while plain files and
 * internal files can be read, written and deleted. Each open call returns a new stream that the
 * caller owns and closes.
 */
package gr.zendatro.framework;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface FileIO {
	public InputStream readAsset(String fileName) throws IOException;
	public InputStream readFile(String fileName) throws IOException;
	public InputStream readInternalFile(String fileName) throws IOException;
	public OutputStream writeFile(String fileName) throws IOException;
	public OutputStream writeInternalFile(String fileName) throws IOException;
	public boolean deleteFile(String fileName) throws IOException;
	public boolean deleteInternalFile(String fileName);
}
