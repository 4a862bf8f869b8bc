package com.zenreren.note.entity.create;

/**
 * Body of a saved note: who writes it, what it belongs to (system, resource, material) and its
 * text.
 */
public class NoteSaveBody {
    private final String UserID;
    private final String Token;
    private final String SysID;
    private final String ResourceID;
    private final String MaterialID;
    private final String NoteContent;

    public NoteSaveBody(String userID, String token, String sysID, String resourceID, String materialID, String noteContent) {
        UserID = userID;
        Token = token;
        SysID = sysID;
        ResourceID = resourceID;
        MaterialID = materialID;
        NoteContent = noteContent;
    }
}
