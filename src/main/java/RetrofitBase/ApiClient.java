package RetrofitBase;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.seldenor.BuildConfig;
import com.seldenor.common.Constants;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's REST client on its main host: sends calls and hands the answers to a
 * ResponseListener on the main thread under the caller's request code.
 */
public class ApiClient {
    private static ApiClient instance;
    private static final Gson gson = new GsonBuilder().setLenient()
            .registerTypeAdapter(int.class, new IntegerAdapter())
            .registerTypeAdapter(Integer.class, new IntegerAdapter())
            .create();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Retrofit retrofit;
    private String retrofitBaseUrl;

    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    /** The Retrofit of the main host (rebuilt when the host setting changes). */
    public synchronized Retrofit getRetrofit() {
        String baseUrl = Constants.host("https://" + BuildConfig.ApiURL + "/");
        if (retrofit == null || !baseUrl.equals(retrofitBaseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(new ResponseConverterFactory())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(client)
                    .build();
            retrofitBaseUrl = baseUrl;
        }
        return retrofit;
    }

    /** Sends call; the answer goes to listener under requestCode. */
    public <T> void enqueueCall(Call<T> call, final ResponseListener listener, final int requestCode) {
        final String url = call.request().url().toString();
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                mainHandler.post(() -> {
                    if (response.isSuccessful() && response.body() != null) {
                        listener.onReceiveResult(requestCode, response, url);
                    } else {
                        listener.onReceiveError(requestCode, "HTTP " + response.code());
                    }
                });
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                mainHandler.post(() -> listener.onReceiveError(requestCode, String.valueOf(t.getMessage())));
            }
        });
    }

    public <T> void enqueue(Call<T> call, ResponseListener listener, int requestCode) {
        enqueueCall(call, listener, requestCode);
    }

    /** The body of response as cls (already parsed bodies are handed on, text is parsed). */
    public static Object parseResponse(Response response, Class<?> cls) throws IOException {
        Object body = response.body();
        if (body == null || cls.isInstance(body)) {
            return body;
        }
        if (body instanceof ResponseBody) {
            return gson.fromJson(((ResponseBody) body).string(), cls);
        }
        if (body instanceof String) {
            return gson.fromJson((String) body, cls);
        }
        return gson.fromJson(gson.toJson(body), cls);
    }
}
