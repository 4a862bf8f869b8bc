package com.zenreren.note.entity.create;

/**
 * Body of a saved note: who writes it, what it belongs to (system, resource, material), its text
 * and, for a note saved before, its NoteID (the note it replaces). The note list gives the saved
 * notes back in the same form.
 */
public class NoteSaveBody {
    private final String UserID;
    private final String Token;
    private final String SysID;
    private final String ResourceID;
    private final String MaterialID;
    private final String MaterialName;
    private final String NoteContent;
    private final String NoteID;

    public NoteSaveBody(String userID, String token, String sysID, String resourceID, String materialID, String materialName, String noteContent, String noteID) {
        UserID = userID;
        Token = token;
        SysID = sysID;
        ResourceID = resourceID;
        MaterialID = materialID;
        MaterialName = materialName;
        NoteContent = noteContent;
        NoteID = noteID;
    }

    public String getSysID() {
        return SysID;
    }

    public String getResourceID() {
        return ResourceID;
    }

    public String getMaterialID() {
        return MaterialID;
    }

    public String getMaterialName() {
        return MaterialName;
    }

    public String getNoteContent() {
        return NoteContent;
    }

    public String getNoteID() {
        return NoteID;
    }
}
