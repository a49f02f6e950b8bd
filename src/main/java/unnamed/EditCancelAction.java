package unnamed;

/** The editor sheet's cancel: the sheet closes and the pending group is left as it was, unwritten. */
public final class EditCancelAction implements ValueCallback {
    public final ScreenScope navigator;
    public final PlaybackStore viewModel;
    public final StationSorter pendingAction;
    public final EditMode editMode;

    public EditCancelAction(ScreenScope navigator, PlaybackStore viewModel, StationSorter pendingAction,
            EditMode editMode) {
        this.navigator = navigator;
        this.viewModel = viewModel;
        this.pendingAction = pendingAction;
        this.editMode = editMode;
    }

    @Override
    public Object invoke(Object items) {
        viewModel.getEditingGroup().setValue(null);
        return kotlin.Unit.INSTANCE;
    }
}
