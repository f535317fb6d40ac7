package parser;

/**
 * Common head of the back end's JSON replies: RESPONSECODE 1 is success, 2 an error whose number
 * is in ERRCODE (0 when there is none).
 */
public class ApiResponse3 {
    public int RESPONSECODE;
    public int ERRCODE;
}
