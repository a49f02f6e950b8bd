// Stand-in for the platform's SurfaceHolder as a task sets its fixed size.
package unnamed;

public interface SurfaceHost {
    void setFixedSize(int width, int height);
}
