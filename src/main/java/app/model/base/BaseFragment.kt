package app.model.base

/**
 * Passes layoutId straight to core.TemplateFragment and adds no members.
 */
abstract class BaseFragment(layoutId: Int) : core.TemplateFragment(layoutId)
