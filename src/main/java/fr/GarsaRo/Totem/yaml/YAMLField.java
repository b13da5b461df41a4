package fr.GarsaRo.Totem.yaml;

/**
 * The break messages, each read from config.yml under its own name.
 */
public enum YAMLField
{
	START_BREAK, ADD_BREAK, BLOCK_BREAK, WIN_BREAK
}
