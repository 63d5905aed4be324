package designsystem

/** The scrollbar's state (the design system's scrollbar) under the package some screens name. */
typealias ScrollbarState = com.fenrorio.itheory.core.designsystem.component.scrollbar.ScrollbarState
