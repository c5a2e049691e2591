package f.n;

// Stand-in for FacebookCallback<LoginResult>.
public interface h_2 {
    void onSuccess(Object result);

    // onCancel
    void a();

    // onError
    void a(k_2 error);
}
