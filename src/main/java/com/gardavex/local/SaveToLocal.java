/*
 * Writes a string to, and reads it back from, a text file named after the key with a .txt suffix,
 * inside the directory LocalFile.getPath resolves. SaveJSON encodes with the platform default
 * charset and overwrites any existing file; getJSON reads the file line by line. Errors are
 * printed and swallowed rather than thrown.
 */
package com.gardavex.local;

import android.content.Context;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * @desc : 写入本地文件，JSON格式
 */
public class SaveToLocal {
	private Context ctx;
	private LocalFile local;

	public SaveToLocal(Context context) {
		this.ctx = context;
		local = new LocalFile(ctx);
	}

	public void SaveJSON(String str, String jsons) {
		FileOutputStream out = null;
		String sdPath = local.getPath() + "/" + str + ".txt";
		try {
			out = new FileOutputStream(sdPath);
			// writeIO closes the stream in its finally block, so out must not be used after this
			// call.
			writeIO(out, jsons.getBytes());
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}

	public String getJSON(String str) {
		String sdPath = local.getPath() + "/" + str + ".txt";
		BufferedReader br = null;
		StringBuffer sb = null;
		InputStreamReader isr = null;
		FileInputStream fis = null;
		String readline = "";
		try {
			fis = new FileInputStream(sdPath);
			isr = new InputStreamReader(fis);
			br = new BufferedReader(isr);
			sb = new StringBuffer();
			// readLine drops line terminators, so multi-line content comes back joined into one
			// line.
			while ((readline = br.readLine()) != null) {
				sb.append(readline);
			}
			readline = sb.toString();
			br.close();
			isr.close();
			fis.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// If the file is missing, readline still holds its initial empty string, so "" is
		// returned.
		return readline;
	}

	private void writeIO(FileOutputStream out, byte[] buffer) {
		try {
			out.write(buffer, 0, buffer.length);
			out.flush();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				out.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

	}
}
