// Stand-in for Compose's GraphicsLayerScope as a pager page's fade writes it.
package unnamed;

public interface LayerScope {
    void setAlpha(float alpha);
}
