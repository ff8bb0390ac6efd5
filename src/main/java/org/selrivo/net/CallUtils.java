/*
 * Each nested interface names one endpoint and its query parameters, and Retrofit generates the
 * implementation.
 */
package org.selrivo.net;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The server's API calls, each built by RetrofitUtils.createApi on
 * NetConfiguration.server_api_baseurl; replies are read as a String.
 */
public class CallUtils {

	public interface getAboutUs {
		/**
		 * A path with no leading slash is resolved under the base address, which Retrofit requires
		 * to end in a slash.
		 */
		@GET("getAboutUs")
		Call<String> getCall(@Query("platformId") String platformId);
	}
}
