/*
 * Builds a navigation drawer's content when invoked with a column scope, a composer and a change
 * mask, reading every other input from public fields set beforehand. It emits an outer column
 * holding an inner weighted column (logo, title, subtitle, divider, page items), followed by a
 * divider and a close item. Each page item is marked selected by comparing currentPage with that
 * page, and each item runs its matching Function0 field. Remembered slots keep the logo's
 * interaction source, its click lambda and two focus lambdas across runs, so the order of
 * remembered() calls must stay fixed.
 */
package unnamed;

import java.lang.invoke.VarHandle;

import omnibeat.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DrawerScreen implements ThreeArgFunction {

    /**
     * Serves as the close item's focus target and as the target held by the about item's focus
     * lambda.
     */
    public FocusTarget onAbout;
    /**
     * Serves as the about item's focus target and as the target held by the close item's focus
     * lambda.
     */
    public FocusTarget aboutNav;
    public DrawerModifier modifier;
    public Function0 onClose;
    public boolean isLoading;
    public SelectionState selectedPage;
    public Function0 aboutAction;
    public Function0 onRetry;
    /**
     * Compared against each page to decide which drawer item shows as selected.
     */
    public SortKey currentPage;
    public Function0 stationsAction;
    public Function0 exportAction;
    /**
     * When true, an extra translation item is emitted between the export and settings items.
     */
    public boolean showTranslation;
    public Function0 translationAction;
    public Function0 settingsAction;

    /**
     * Returns Unit.INSTANCE. The three arguments arrive as Object and are cast below, so arguments
     * of other types throw ClassCastException.
     */
    @Override
    public final Object invoke(Object modifier, Object navController, Object aboutNav) {
        DrawerModifier Modifier = this.modifier;
        FocusTarget onAboutNav = this.onAbout;
        Function0 onClose = this.onClose;
        boolean isLoading = this.isLoading;
        SelectionState selectedPage = this.selectedPage;
        Function0 onRetry = this.onRetry;
        SortKey currentPage = this.currentPage;
        Function0 stationsAction = this.stationsAction;
        Function0 exportAction = this.exportAction;
        boolean showTranslation = this.showTranslation;
        Function0 translationAction = this.translationAction;
        Function0 settingsAction = this.settingsAction;
        FocusTarget onAbout = this.aboutNav;
        Function0 aboutAction = this.aboutAction;

        ColumnContent scope = (ColumnContent) modifier;
        UiComposer composer = (UiComposer) navController;
        int changed = (Integer) aboutNav;

        // getClass() acts as a null check: a null scope throws here before anything is emitted.
        scope.getClass();
        // Either the body runs or the whole group is skipped. With changed = 16 the second
        // argument is false; with 17 or 0 it is true.
        if (composer.shouldRun(changed & 1, (changed & 0x11) != 16)) {
            UiModifier base = Paddings.padSymmetric(Sizes.fillWidth, 13.0F, 0.0F, 2);
            VerticalArrangement arrangement = SharedConstants.topArrangement;
            HorizontalAlignment alignment = UiKeys.startAlignment;
            ColumnPolicy centerVerticallyLayout = ColumnPolicies.columnPolicy(arrangement, alignment, composer, 0);
            // The composer's compoundKey is folded to an int and later stored on the node through
            // hashSetter.
            int layout = Long.hashCode(composer.compoundKey);
            LocalMap localeProvider = composer.locals();
            UiModifier modifier2 = ModifierOps.materialize(composer, base);
            UiNodeCompanion.INSTANCE.getClass();
            // Each node is created while the composer is inserting and reused otherwise; the
            // setters then run in a fixed order on the current node.
            composer.beginNode();
            boolean inserting = composer.isInserting;
            NodeFactory nodeFactory = NodeFactories.layoutNode;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.reuseNode();
            }
            NodeSetter measureSetter = UiKeys.measurePolicySetter;
            NodeUpdates.set(measureSetter, composer, centerVerticallyLayout);
            NodeSetter localsSetter = UiKeys.localsSetter;
            NodeUpdates.set(localsSetter, composer, localeProvider);
            Integer layoutHash = layout;
            NodeSetter hashSetter = UiKeys.hashSetter;
            NodeUpdates.set(hashSetter, composer, layoutHash);
            NodeUpdates.finishKey(composer);
            NodeSetter modifierSetter = UiKeys.modifierSetter;
            NodeUpdates.set(modifierSetter, composer, modifier2);
            // The inner column chains a WeightElement of 1.0 with the supplied modifier, then adds
            // padding through padSides.
            UiModifier modifier3 = Paddings.padSides(ModifierChains.then(new WeightElement(1.0F, true), Modifier), 0.0F, 31.0F, 0.0F, 0.0F,
                    13);
            ColumnPolicy startLayout = ColumnPolicies.columnPolicy(arrangement, alignment, composer, 0);
            int innerLayout = Long.hashCode(composer.compoundKey);
            LocalMap density = composer.locals();
            UiModifier modifier4 = ModifierOps.materialize(composer, modifier3);

            composer.beginNode();
            if (composer.isInserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.reuseNode();
            }
            NodeUpdates.set(measureSetter, composer, startLayout);
            NodeUpdates.set(localsSetter, composer, density);
            // Same hash step as the outer node, here routed through setHashIfChanged.
            NodeHelpers.setHashIfChanged(innerLayout, composer, hashSetter, composer);
            NodeUpdates.set(modifierSetter, composer, modifier4);
            ImagePainter painter = PainterResources.load(R.drawable.ic_launcher_foreground,
                    composer, 0);
            long iconTint = Colors.iconTint;
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            UiModifier onRetryClickModifier = Paddings.clipTo(Sizes.size(Paddings.padSides(emptyModifier, 18.0F, 0.0F, 0.0F, 0.0F, 14), 57.0F),
                    Shapes.round);
            // The interaction source is created only on the first run, while the slot still holds
            // EMPTY, and is reused afterwards.
            Object rememberedValue = composer.remembered();
            EmptyMarker empty = ComposerStatics.EMPTY;

            if (rememberedValue == empty) {
                rememberedValue = SharedFactories.newInteractionSource();
                composer.storeRemembered(rememberedValue);
            }
            Interactions interactionSource = (Interactions) rememberedValue;
            // Uses | rather than ||, so both changed() calls run on every pass. The click lambda
            // is rebuilt when selectedPage or onRetry differs, or on the first run.
            boolean changedInputs = composer.changed(selectedPage)
                    | composer.changed(onRetry);
            Object rememberedClick = composer.remembered();
            if (changedInputs || rememberedClick == empty) {
                CaptureLambda clickLambda = new CaptureLambda((byte) 15);
                rememberedClick = clickLambda;
                clickLambda.firstCapture = onRetry;
                clickLambda.secondCapture = selectedPage;
                VarHandle.storeStoreFence();
                composer.storeRemembered(rememberedClick);
            }
            // The logo becomes clickable, with isLoading passed through to clickable and the
            // remembered lambda as its action.
            UiModifier clickableModifier = ModifierOps.clickable(onRetryClickModifier, interactionSource,
                    null, isLoading, null, (Function0) rememberedClick, 24);

            IconViews.iconImage(painter, null, clickableModifier, iconTint, composer, 3128, 0);

            // Title and subtitle come from string resources; the subtitle takes its color from the
            // theme's secondary text color.
            String stringResource = ComposeHelpers.getStringResource(R.string.app_name, new Object[0],
                    composer);
            long titleSize = TextSizes.large;
            FontWeightValue titleWeight = FontWeightValue.heading;
            TextViews.text(stringResource, Paddings.padSides(emptyModifier,
                    18.0F, 15.0F, 0.0F, 0.0F, 12), 0L, titleSize, titleWeight, 0L, null,
                    0L, 0, false, 0, 0,
                    null, composer, 1572864,
                    0, 262060);
            String string = ComposeHelpers.getStringResource(R.string.drawer_subtitle,
                    new Object[0], composer);
            long subtitleColor = ThemeColors.secondaryText(composer);
            long subtitleSize = TextSizes.small;

            TextViews.text(string, Paddings.padSides(emptyModifier, 18.0F, 2.0F, 0.0F, 13.0F,
                    4), subtitleColor, subtitleSize, null, 0L,
                    null, 0L, 0, false, 0, 0,
                    null, composer, 0,
                    0, 262120);
            DrawerItems.divider(0, composer);
            String stationsLabel = ComposeHelpers.getStringResource(R.string.page_stations, new Object[0],
                    composer);
            // Stations counts as selected for STATIONS, for SortKeyNone.INSTANCE or for any
            // StationDetailPage, so a StationDetailPage value selects it even though it is not in
            // the list.
            boolean stationsSelected = StationActions.listOf(new SortKey[]{StationsSection.STATIONS, SortKeyNone.INSTANCE})
                    .contains(currentPage) || currentPage instanceof StationDetailPage;
            DrawerItems.item(stationsLabel, R.drawable.ic_list, stationsSelected, null,
                    stationsAction, composer, 0, 8);
            DrawerItems.item(ComposeHelpers.getStringResource(R.string.page_export_import, new Object[0],
                    composer), R.drawable.ic_file_export, Checks.areEqual(currentPage, ExportImportPage.INSTANCE), null,
                    exportAction, composer, 0, 8);
            // Both branches open and close a group, each with its own key, so what follows sits at
            // the same depth whichever branch ran.
            if (showTranslation) {
                composer.beginGroup(2087901461);
                DrawerItems.item(ComposeHelpers.getStringResource(R.string.page_translation, new Object[0],
                                composer), R.drawable.ic_edit, Checks.areEqual(currentPage, TranslationPage.INSTANCE),
                        null, translationAction, composer, 0, 8);
                composer.endGroup(false);
            } else {
                composer.beginGroup(2088216669);
                composer.endGroup(false);
            }
            DrawerItems.item(ComposeHelpers.getStringResource(R.string.page_settings, new Object[0],
                    composer), R.drawable.ic_settings,
                    Checks.areEqual(currentPage, SettingsPage.INSTANCE), null, settingsAction,
                    composer, 0, 8);
            String aboutLabel = ComposeHelpers.getStringResource(R.string.page_about,
                    new Object[0], composer);
            boolean aboutSelected = Checks.areEqual(currentPage,
                    AboutPage.INSTANCE);

            // The focus links are crossed: the about item focuses aboutNav while its focus lambda
            // holds onAbout, and the close item below does the reverse.
            UiModifier aboutFocus = FocusModifiers.focusTarget(onAbout);
            Object aboutFocusProperties = composer.remembered();
            // Built only on the first run; later runs reuse the stored lambda as it is.
            if (aboutFocusProperties == empty) {
                FocusLambda focusLambda = new FocusLambda((byte) 0);
                aboutFocusProperties = focusLambda;
                focusLambda.target = onAboutNav;
                VarHandle.storeStoreFence();
                composer.storeRemembered(aboutFocusProperties);
            }
            DrawerItems.item(aboutLabel, R.drawable.ic_info, aboutSelected, FocusProps.withProperties(aboutFocus, (UnaryCallback) aboutFocusProperties),
                    aboutAction, composer, 0, 0);
            // Closes the inner column node; the divider and close item after it belong to the
            // outer column.
            composer.endGroup(true);
            DrawerItems.divider(0, composer);
            String closeLabel = ComposeHelpers.getStringResource(R.string.drawer_close_app, new Object[0],
                    composer);
            UiModifier closeFocus = FocusModifiers.focusTarget(onAboutNav);
            Object closeFocusProperties = composer.remembered();

            if (closeFocusProperties == empty) {
                FocusLambda focusLambda = new FocusLambda((byte) 1);
                closeFocusProperties = focusLambda;
                focusLambda.target = onAbout;
                VarHandle.storeStoreFence();
                composer.storeRemembered(closeFocusProperties);
            }
            // The close item is never shown as selected and runs onClose when chosen.
            DrawerItems.item(closeLabel, R.drawable.ic_exit, false, FocusProps.withProperties(closeFocus, (UnaryCallback) closeFocusProperties),
                    onClose, composer, 384, 0);
            // Closes the outer column node that was opened first.
            composer.endGroup(true);
        } else {
            // When shouldRun returns false, nothing is emitted and the existing group is skipped.
            composer.skipGroup();
        }

        return Unit.INSTANCE;
    }

}
