package zenreren.com.learningbaselib.base;

import io.reactivex.Observable;
import retrofit2.http.GET;
import zenreren.com.learningbaselib.data.ApiResponse;

/**
 * The public library server's common calls.
 */
public interface BasePublicApi {

    /**
     * The server's current time, as "yyyy-MM-dd HH:mm:ss".
     */
    @GET("api/Public/GetServerTime")
    Observable<ApiResponse<String>> getServerTime();
}
