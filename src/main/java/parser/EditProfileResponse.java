package parser;

/** The reply of a profile edit save (editprofileupdate): the text to show on success or on error. */
public class EditProfileResponse extends ApiResponse3 {
    public String SUCCESSCONTENT;
    public String ERRORCONTENT;
}
