package com.valmelio.logicroutermodule;

/**
 * Handle of one LogicRouter call.
 */
public interface ILogicController {
}
