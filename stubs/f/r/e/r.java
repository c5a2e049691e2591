package f.r.e;

import com.google.gson.JsonParseException;

// JsonIOException (final in Gson)
public class r extends JsonParseException {
    public r(Throwable cause) {
        super(cause);
    }
}
