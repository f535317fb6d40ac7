package RetrofitBase;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.seldenor.BuildConfig;
import com.seldenor.common.Constants;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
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

    /** Calls sent and not yet cancelled, so that a screen can cancel them as it closes (cancelAll). */
    public static final List<Call<?>> pendingCalls = Collections.synchronizedList(new ArrayList<>());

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
                pendingCalls.remove(call);
                mainHandler.post(() -> {
                    if (call.isCanceled()) {
                        return;
                    }
                    if (response.isSuccessful() && response.body() != null) {
                        listener.onReceiveResult(requestCode, response, url);
                    } else {
                        listener.onReceiveError(requestCode, "HTTP " + response.code());
                    }
                });
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                pendingCalls.remove(call);
                if (call.isCanceled()) {
                    return;
                }
                mainHandler.post(() -> listener.onReceiveError(requestCode, String.valueOf(t.getMessage())));
            }
        });
    }

    /** discover: the same as enqueueCall, under the name the search view model uses. */
    /** matches: calls the screens keep to cancel later (ApiClient.callList.add(call)). */
    public static final java.util.List<Call<?>> callList = java.util.Collections.synchronizedList(new java.util.ArrayList<>());

    public <T> void callApi(Call<T> call, ResponseListener listener, int requestCode) {
        enqueueCall(call, listener, requestCode);
    }

    public <T> void enqueue(Call<T> call, ResponseListener listener, int requestCode) {
        enqueueCall(call, listener, requestCode);
    }

    /** Cancels every call in pendingCalls (their listeners then hear nothing more). */
    public static void cancelAll() {
        synchronized (pendingCalls) {
            for (Call<?> call : pendingCalls) {
                call.cancel();
            }
            pendingCalls.clear();
        }
    }

    /** The body of response as cls (already parsed bodies are handed on, text is parsed). */
    @SuppressWarnings("unchecked")
    public static <T> T parseResponse(Response response, Class<T> cls) throws IOException {
        Object body = response.body();
        if (body == null || cls.isInstance(body)) {
            return (T) body;
        }
        if (body instanceof ResponseBody) {
            return gson.fromJson(((ResponseBody) body).string(), cls);
        }
        if (body instanceof String) {
            return gson.fromJson((String) body, cls);
        }
        return gson.fromJson(gson.toJson(body), cls);
    }

    // webapps: the names the payment screens use for the client, send and parse.
    public static ApiClient requestHelper() {
        return getInstance();
    }

    public <T> void send(Call<T> call, ResponseListener listener, int requestCode) {
        enqueueCall(call, listener, requestCode);
    }

    public static <T> T parse(Response response, Class<T> cls) throws IOException {
        return parseResponse(response, cls);
    }

    public <T> T parseBody(Response response, Class<T> cls) throws IOException {
        return parseResponse(response, cls);
    }

    public Gson jsonAdapter() {
        return gson;
    }

    /** regHome: the JSON reader the client parses replies with (for data kept as JSON text). */
    public Gson getGson() {
        return gson;
    }
}
