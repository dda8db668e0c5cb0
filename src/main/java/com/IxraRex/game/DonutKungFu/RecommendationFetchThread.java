/*
 * Fetches one recommendation in the background. It downloads a text record chosen by the owner's
 * index, splits it on plus signs into six fields stored in the owner's static fields, then
 * downloads the icon that record names. All three stages run even after an earlier one fails, and
 * an exception only clears recommendOk, so readers must check that flag before using the fields.
 * Nothing synchronizes these writes with readers on other threads.
 */
package com.IxraRex.game.DonutKungFu;

import android.graphics.drawable.Drawable;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import org.apache.http.util.ByteArrayBuffer;
import org.apache.http.util.EncodingUtils;

final class RecommendationFetchThread extends Thread {
	final RecommendationLoader owner;

	RecommendationFetchThread(RecommendationLoader recommendationLoader) {
		owner = recommendationLoader;
	}

	@Override
	public final void run() {
		try {
			String url = "http://www.recommendations.example/Recommendation/" + owner.recommendIndex + ".txt";
			URL realUrl = new URL(url);
			URLConnection connection = realUrl.openConnection();
			InputStream in = connection.getInputStream();
			BufferedInputStream bis = new BufferedInputStream(in);
			ByteArrayBuffer baf = new ByteArrayBuffer(80);

			// The body is read one byte at a time into a growable buffer, then decoded as UTF-8
			// once the stream ends.
			int index;
			while ((index = bis.read()) != -1) {
				baf.append((byte) index);
			}
			bis.close();

			owner.recommendRaw = EncodingUtils.getString(baf.toByteArray(),
					"UTF-8");
		} catch (Exception e) {
			owner.recommendOk = false;
		}

		try {
			// A failed download leaves recommendRaw as it was: null on the first run, which throws
			// here and is caught, or text from an earlier fetch by the same owner.
			owner.recommendRaw = owner.recommendRaw.trim();
			// A record needs at least six plus-separated fields. With fewer, the access past the
			// last one throws and the fetch is marked failed; extra fields are ignored.
			String[] info = owner.recommendRaw.split("\\+");
			owner.recommendTitle = info[0];
			owner.recommendPackage = info[1];
			owner.recommendImageUrl = info[2];
			owner.recommendText = info[3];
			owner.recommendLink = info[4];
			owner.recommendExtra = info[5];
			// A recommendation for the package the owner names as its own is rejected, though its
			// fields stay set.
			if (owner.recommendPackage.equals(owner.ownPackageName)) {
				owner.recommendOk = false;
			}
		} catch (Exception e) {
			owner.recommendOk = false;
		}

		try {
			// If parsing failed, this URL may be null or left from an earlier fetch; a null makes
			// the constructor throw, which clears the flag.
			URL imageURL = new URL(owner.recommendImageUrl);
			InputStream in = (InputStream) imageURL.getContent();
			Drawable icon = Drawable.createFromStream(in, "src name");
			in.close();
			owner.recommendIcon = icon;
		} catch (Exception e) {
			owner.recommendOk = false;
		}
		System.err.println(owner.recommendOk);
	}
}
