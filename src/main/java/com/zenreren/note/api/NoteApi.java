package com.zenreren.note.api;

import com.zenreren.note.entity.create.NoteSaveBody;

import java.util.List;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import zenreren.com.learningbaselib.data.ApiResponse;

/**
 * The AI note service (system S22): saves a note, and lists a user's notes (those of a system,
 * resource and material when they are given).
 */
public interface NoteApi {

    @POST("api/Note/SaveNote")
    Observable<ApiResponse<Object>> saveNote(@Body NoteSaveBody body);

    @GET("api/Note/GetNoteList")
    Observable<ApiResponse<List<NoteSaveBody>>> getNoteList(@Query("UserID") String userID, @Query("Token") String token,
                                                            @Query("SysID") String sysID, @Query("ResourceID") String resourceID,
                                                            @Query("MaterialID") String materialID);
}
