/*
 * Android FileIO backed by three stores. The AssetManager serves read-only assets, the external
 * storage root holds plain files, and the app's private Context storage holds internal files.
 * Every file name is resolved relative to its store.
 */
package gr.zendatro.framework.impl;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;

import gr.zendatro.framework.FileIO;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AndroidFileIO implements FileIO {

	AssetManager assets;

	String externalStoragePath;

	Context context;

	public AndroidFileIO(AssetManager assets, Context context) {
		this.assets = assets;
		// The root path is resolved once and ends with a separator, so readFile("scores.txt")
		// opens "<root>/scores.txt".
		this.externalStoragePath = Environment.getExternalStorageDirectory()
				.getAbsolutePath()
				+ File.separator;
		this.context = context;
	}

	@Override
	public InputStream readAsset(String fileName) throws IOException {
		return assets.open(fileName);
	}

	@Override
	public InputStream readFile(String fileName) throws IOException {
		return new FileInputStream(externalStoragePath + fileName);
	}

	@Override
	public InputStream readInternalFile(String fileName) throws IOException {
		return context.openFileInput(fileName);
	}

	@Override
	public OutputStream writeFile(String fileName) throws IOException {
		return new FileOutputStream(externalStoragePath + fileName);
	}

	@Override
	public OutputStream writeInternalFile(String fileName) throws IOException {
		// MODE_PRIVATE replaces an existing file of that name, so each call starts from an empty
		// file.
		return context.openFileOutput(fileName, Context.MODE_PRIVATE);
	}

	@Override
	public boolean deleteFile(String fileName) {
		File file = new File(externalStoragePath + fileName);
		// File.delete returns false instead of throwing when the file is missing or cannot be
		// removed.
		return file.delete();
	}

	@Override
	public boolean deleteInternalFile(String fileName) {
		return context.deleteFile(fileName);
	}
}
