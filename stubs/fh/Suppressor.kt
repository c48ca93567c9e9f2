// Stand-in for the strategy ThrowableSuppressor.createStrategy hands out; nothing calls into it.
package fh

abstract class Suppressor

class DefaultSuppressor : Suppressor()
