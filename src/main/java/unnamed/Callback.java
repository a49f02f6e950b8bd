package unnamed;

public interface Callback {
    void onResult(Handle handle, ResultData data);

}
