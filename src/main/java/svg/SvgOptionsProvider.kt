package svg

import u6.SvgOptions

import metadata.model.OptionsProvider

class SvgOptionsProvider : OptionsProvider {

    /**
     * Returns a new factory on every read, so callers never share one.
     */
    override val options: SvgOptions.Factory
        get() = SvgOptions.Factory()
}
