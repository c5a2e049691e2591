package f.r.d;

import com.google.firebase.FirebaseTooManyRequestsException;

// Stand-in for FirebaseTooManyRequestsException (short name).
public class m_2 extends FirebaseTooManyRequestsException {
    public m_2(String message) {
        super(message);
    }
}
