package zenreren.com.learningbaselib.base;

import com.zenreren.cpbase.authentication.base.ProductUserBean;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;
import zenreren.com.learningbaselib.data.ApiResponse;

/**
 * The base platform's calls on its main address.
 */
public interface BaseApi {

    /**
     * The products (subjects and stages) of the platform.
     */
    @GET("api/Base/GetBaseProductsInfo")
    Observable<ApiResponse<ProductUserBean>> getBaseProductsInfo(@Query("authentication") String authentication,
                                                                 @Query("security") String security);
}
