package parser;

/** The answer to a badge upload (social badge 1414): RESPONSECODE 1 and ERRCODE 0 on success. */
public class UploadResponse extends ApiResponse3 {
}
