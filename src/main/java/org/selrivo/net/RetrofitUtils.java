/*
 * Turns a Retrofit call into a Handler message. createApi builds the service, and Request enqueues
 * a Call<String> from it. The outcome, a body or an error, always comes back as exactly one
 * Message carrying the caller's request code, so one handler can tell several requests apart.
 */
package org.selrivo.net;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitUtils {

	/**
	 * Builds the API interface type on NetConfiguration.server_api_baseurl, with
	 * NetConfiguration.TIMEOUT for connecting and reading.
	 */
	public static <T> T createApi(Context context, Class<T> type) {
		// A new client is built on every call, so services made here share no connection pool.
		OkHttpClient client = new OkHttpClient.Builder()
				.connectTimeout(NetConfiguration.TIMEOUT, TimeUnit.MILLISECONDS)
				.readTimeout(NetConfiguration.TIMEOUT, TimeUnit.MILLISECONDS)
				.build();
		// The scalars converter hands over the raw body as a String, and callers parse the JSON
		// themselves.
		return new Retrofit.Builder()
				.baseUrl(NetConfiguration.server_api_baseurl)
				.client(client)
				.addConverterFactory(ScalarsConverterFactory.create())
				.build()
				.create(type);
	}

	/**
	 * Runs the call in the background and sends handler one Message whose data holds "type" (the
	 * request code), "state" (NET_RESULT_OK with the body as "content", or NET_RESULT_ERROR_SERVER
	 * for a reply other than 200 or a failed connection).
	 */
	public static void Request(Context context, final int requestType, Call<String> call, final Handler handler) {
		call.enqueue(new Callback<String>() {
			@Override
			public void onResponse(Call<String> call, Response<String> response) {
				// Only exactly 200 counts as success; any other code, 204 or 304 included, is
				// reported as a server error with no content.
				if (response.code() == 200)
					send(handler, requestType, NetConfiguration.NET_RESULT_OK, response.body());
				else
					send(handler, requestType, NetConfiguration.NET_RESULT_ERROR_SERVER, null);
			}

			@Override
			public void onFailure(Call<String> call, Throwable t) {
				send(handler, requestType, NetConfiguration.NET_RESULT_ERROR_SERVER, null);
			}
		});
	}

	private static void send(Handler handler, int requestType, int state, String content) {
		Message msg = handler.obtainMessage();
		Bundle data = new Bundle();
		data.putInt("type", requestType);
		data.putInt("state", state);
		data.putString("content", content);
		msg.setData(data);
		// Retrofit runs these callbacks on the main thread on Android, but the message is
		// delivered on the looper of the handler passed in.
		handler.sendMessage(msg);
	}
}
