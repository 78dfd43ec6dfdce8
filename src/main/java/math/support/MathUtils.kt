package math.support

/**
 * Math util class.
 */
class MathUtils private constructor() : BaseMath() {

}
