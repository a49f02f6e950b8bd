package unnamed

/** A page's selection: the keys of the items selected on it. */
class PageViewModel {
    val selectedKeys: MutableSet<String> = LinkedHashSet()
}
