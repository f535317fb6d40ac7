// Stands in for androidx.appcompat.app.e, the release build's name for AppCompatActivity; its
// members stand in AppCompatActivity, which it extends.
package androidx.appcompat.app;

public class e extends AppCompatActivity {
}
