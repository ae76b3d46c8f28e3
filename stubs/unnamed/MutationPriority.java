package unnamed;

/** Compose stand-in's piece for foundation's MutatePriority. */
public enum MutationPriority {
    Default, UserInput, PreventUserInput
}
