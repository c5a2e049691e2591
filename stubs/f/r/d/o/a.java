// Stand-in for the Firebase Auth model carried by the custom-token request (read only by the auth service stub).
package f.r.d.o;

import java.io.Serializable;

public class a implements Serializable {
}
