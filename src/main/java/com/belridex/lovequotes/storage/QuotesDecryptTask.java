/*
 * Decrypts the bundled asset quotes.ammy into the given file on a background thread and reports
 * success as a Boolean. doInBackground calls extractQuotes, which makes sure the file exists and
 * opens it for writing, then decryptStream streams the asset through an AES cipher into it and
 * closes both streams.
 */
package com.belridex.lovequotes.storage;

import android.content.Context;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class QuotesDecryptTask extends AsyncTask<Void, Void, Boolean> {

    private Context context;
    private File file;

    public QuotesDecryptTask(Context context, File file) {
        this.context = context;
        this.file = file;
    }

    private void extractQuotes(File file) throws IOException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        if (!file.isFile())
            file.createNewFile();
        // Not in append mode, so any old content is replaced.
        FileOutputStream outStream = new FileOutputStream(file);
        decryptStream(context.getAssets().open("quotes.ammy"), outStream);
    }


    private void decryptStream(InputStream inputStream, OutputStream outputStream) throws IOException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {

        byte[] password = "YOUR_QUOTES_KEY".getBytes("UTF-8");
        // SHA-1 gives a 20-byte digest; keeping the first 16 bytes makes an AES-128 key.
        byte[] key = MessageDigest.getInstance("SHA-1").digest(password);
        key = Arrays.copyOf(key, 16); // use only first 128 bit

        SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
        // Mode and padding are the provider default, so the asset must have been encrypted with
        // the same settings and key.
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);

        CipherInputStream cipherInputStream = new CipherInputStream(inputStream, cipher);

        byte[] b = new byte[1024];
        int n;
        // Writes only the n bytes each read returns; -1 marks the end of the asset.
        while ((n = cipherInputStream.read(b)) != -1) {
            outputStream.write(b, 0, n);
        }
        outputStream.flush();
        outputStream.close();
        cipherInputStream.close();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }


    @Override
    protected Boolean doInBackground(Void... params) {
        try {
            extractQuotes(file);
            return true;
        } catch (InvalidKeyException | NoSuchAlgorithmException | NoSuchPaddingException | IOException e) {
            e.printStackTrace();
        }
        return false;
    }
}
