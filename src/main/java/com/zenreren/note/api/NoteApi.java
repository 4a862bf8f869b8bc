package com.zenreren.note.api;

import com.zenreren.note.entity.create.NoteSaveBody;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import zenreren.com.learningbaselib.data.ApiResponse;

/**
 * The AI note service (system S22): saves a note.
 */
public interface NoteApi {

    @POST("api/Note/SaveNote")
    Observable<ApiResponse<Object>> saveNote(@Body NoteSaveBody body);
}
