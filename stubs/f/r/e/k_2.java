package f.r.e;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonNull;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Type;

import f.r.e.d0.c_2;

// Gson; the short-named @c_2 stands for @SerializedName, so field names are read from it.
public class k_2 {
    private final Gson gson = new GsonBuilder()
            .setFieldNamingStrategy(field -> field.isAnnotationPresent(c_2.class) ? field.getAnnotation(c_2.class).value() : field.getName())
            .create();

    // fromJson
    public <T> T a(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    // newJsonWriter
    public JsonWriter a(Writer writer) throws IOException {
        return gson.newJsonWriter(writer);
    }

    // toJson(JsonElement, JsonWriter), given JsonNull
    public void a(s jsonNull, JsonWriter writer) throws IOException {
        gson.toJson(JsonNull.INSTANCE, writer);
    }

    // toJson(Object, Type, JsonWriter)
    public void a(Object src, Type type, JsonWriter writer) throws IOException {
        gson.toJson(src, type, writer);
    }
}
