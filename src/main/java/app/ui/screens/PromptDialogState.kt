package app.ui.screens

/** Colour and icon family of a prompt dialog. */
enum class PromptSeverity { SUCCESS, WARNING, ERROR, CHAIR, WALLET }

/** One label/value line in a prompt; a highlighted row is drawn in the accent colour. */
data class PromptDetailRow(val label: String, val value: String, val highlight: Boolean = false)

/**
 * A modal prompt held in CustomerUiState.prompt. Built with either name set: (badge, title,
 * confirmLabel, onConfirm, dismissLabel, onDismiss) or (title = badge, heading = title,
 * primaryLabel/primaryAction, secondaryLabel/secondaryAction); confirmButtonText is confirmLabel.
 */
data class PromptDialogState(
    val severity: PromptSeverity,
    val badge: String? = null,
    val title: String,
    val message: String,
    val details: List<PromptDetailRow> = emptyList(),
    val confirmLabel: String = "OK",
    val onConfirm: () -> Any?,
    val dismissLabel: String? = null,
    val onDismiss: (() -> Any?)? = null
) {
    constructor(
        severity: PromptSeverity,
        title: String,
        message: String,
        confirmButtonText: String,
        onConfirm: () -> Any?
    ) : this(severity, null, title, message, emptyList(), confirmButtonText, onConfirm)

    constructor(
        severity: PromptSeverity,
        title: String,
        heading: String,
        message: String,
        primaryLabel: String,
        primaryAction: () -> Any?,
        secondaryLabel: String? = null,
        secondaryAction: (() -> Any?)? = null
    ) : this(severity, title, heading, message, emptyList(), primaryLabel, primaryAction, secondaryLabel, secondaryAction)
}
